package androidx.databinding;
// TEMPORARY local trial only (not committed): maps activity_camera until the app's mapper compiles.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.viterbi.common.DataBinderMapperImpl());
        addMapper(new DataBinderMapper() {
            public ViewDataBinding getDataBinder(DataBindingComponent c, android.view.View v, int id) {
                return id == com.lekan.videoqnah.R.layout.activity_camera && "layout/activity_camera_0".equals(v.getTag())
                        ? new com.video.etit2.databinding.ActivityCameraBindingImpl(c, v) : null;
            }
            public ViewDataBinding getDataBinder(DataBindingComponent c, android.view.View[] v, int id) { return null; }
            public int getLayoutId(String tag) { return "layout/activity_camera_0".equals(tag) ? com.lekan.videoqnah.R.layout.activity_camera : 0; }
            public String convertBrIdToString(int id) { return null; }
        });
    }
}
