/*
 * Connects this app's layout resources to their view-binding classes and answers the binding
 * framework's lookups in both directions. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then switches on that number. Before
 * it builds the matching binding class on the view, it checks the view's tag against the expected
 * "layout/<name>_0" string. getLayoutId runs the other way, from a tag string back to a resource
 * id, through InnerLayoutIdLookup. convertBrIdToString reads binding variable names from
 * InnerBrLookup. The three tables share one fixed set of 39 layouts and must stay consistent with
 * each other and with the switch cases.
 */
package com.video.etit2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lekan.videoqnah.R;
import com.video.etit2.databinding.ActivityAudioExtract2BindingImpl;
import com.video.etit2.databinding.ActivityCameraBindingImpl;
import com.video.etit2.databinding.ActivityCompressVideoBindingImpl;
import com.video.etit2.databinding.ActivityCropDurationBindingImpl;
import com.video.etit2.databinding.ActivityCropSizeBindingImpl;
import com.video.etit2.databinding.ActivityDenoiseBindingImpl;
import com.video.etit2.databinding.ActivityDetailBindingImpl;
import com.video.etit2.databinding.ActivityDoodleBindingImpl;
import com.video.etit2.databinding.ActivityEmojiBindingImpl;
import com.video.etit2.databinding.ActivityFilterBindingImpl;
import com.video.etit2.databinding.ActivityLauncherBindingImpl;
import com.video.etit2.databinding.ActivityMainBindingImpl;
import com.video.etit2.databinding.ActivityMirrorBindingImpl;
import com.video.etit2.databinding.ActivityMuteBindingImpl;
import com.video.etit2.databinding.ActivityRemoveWatermarkBindingImpl;
import com.video.etit2.databinding.ActivityRotateBindingImpl;
import com.video.etit2.databinding.ActivityScaleBindingImpl;
import com.video.etit2.databinding.ActivitySpeedBindingImpl;
import com.video.etit2.databinding.ActivitySubtitleBindingImpl;
import com.video.etit2.databinding.ActivityTranscodBindingImpl;
import com.video.etit2.databinding.ActivityUpendBindingImpl;
import com.video.etit2.databinding.ActivityVideoAnimBindingImpl;
import com.video.etit2.databinding.ActivityVideoAudioSynthesisBindingImpl;
import com.video.etit2.databinding.ActivityVideoMontageBindingImpl;
import com.video.etit2.databinding.ActivityVideoPlayBindingImpl;
import com.video.etit2.databinding.ActivityVideoSaveBindingImpl;
import com.video.etit2.databinding.ActivityVideoStreamingBindingImpl;
import com.video.etit2.databinding.ActivityVideoToGif2BindingImpl;
import com.video.etit2.databinding.ActivityVideoToGifBindingImpl;
import com.video.etit2.databinding.ActivityVideoToPictureBindingImpl;
import com.video.etit2.databinding.ActivityVipBindingImpl;
import com.video.etit2.databinding.ActivityVipPayBindingImpl;
import com.video.etit2.databinding.FraMainMyBindingImpl;
import com.video.etit2.databinding.FraMainOne1BindingImpl;
import com.video.etit2.databinding.FraMainOneBindingImpl;
import com.video.etit2.databinding.FraMainThreeBindingImpl;
import com.video.etit2.databinding.FraMainTwoBindingImpl;
import com.video.etit2.databinding.LayoutToolsBindingImpl;
import com.video.etit2.databinding.LayoutVideoThumeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so one instance can serve any number of lookups. All of its data lives
 * in static tables that are filled once, when each class is initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 39 with no gaps, and none is 0. This matters because
     * SparseIntArray.get returns 0 for an unknown key, so 0 has to keep meaning "not one of this
     * app's layouts".
     */
    private static final int LAYOUT_ACTIVITYAUDIOEXTRACT2 = 1;

    private static final int LAYOUT_ACTIVITYCAMERA = 2;

    private static final int LAYOUT_ACTIVITYCOMPRESSVIDEO = 3;

    private static final int LAYOUT_ACTIVITYCROPDURATION = 4;

    private static final int LAYOUT_ACTIVITYCROPSIZE = 5;

    private static final int LAYOUT_ACTIVITYDENOISE = 6;

    private static final int LAYOUT_ACTIVITYDETAIL = 7;

    private static final int LAYOUT_ACTIVITYDOODLE = 8;

    private static final int LAYOUT_ACTIVITYEMOJI = 9;

    private static final int LAYOUT_ACTIVITYFILTER = 10;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 11;

    private static final int LAYOUT_ACTIVITYMAIN = 12;

    private static final int LAYOUT_ACTIVITYMIRROR = 13;

    private static final int LAYOUT_ACTIVITYMUTE = 14;

    private static final int LAYOUT_ACTIVITYREMOVEWATERMARK = 15;

    private static final int LAYOUT_ACTIVITYROTATE = 16;

    private static final int LAYOUT_ACTIVITYSCALE = 17;

    private static final int LAYOUT_ACTIVITYSPEED = 18;

    private static final int LAYOUT_ACTIVITYSUBTITLE = 19;

    private static final int LAYOUT_ACTIVITYTRANSCOD = 20;

    private static final int LAYOUT_ACTIVITYUPEND = 21;

    private static final int LAYOUT_ACTIVITYVIDEOANIM = 22;

    private static final int LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS = 23;

    private static final int LAYOUT_ACTIVITYVIDEOMONTAGE = 24;

    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 25;

    private static final int LAYOUT_ACTIVITYVIDEOSAVE = 26;

    private static final int LAYOUT_ACTIVITYVIDEOSTREAMING = 27;

    /**
     * The GIF layout takes 28 and its "_2" variant takes 29, which is a different order from the
     * imports. Each value only has to match its own put call and case label, not any sorted order.
     */
    private static final int LAYOUT_ACTIVITYVIDEOTOGIF = 28;

    private static final int LAYOUT_ACTIVITYVIDEOTOGIF2 = 29;

    private static final int LAYOUT_ACTIVITYVIDEOTOPICTURE = 30;

    private static final int LAYOUT_ACTIVITYVIP = 31;

    private static final int LAYOUT_ACTIVITYVIPPAY = 32;

    private static final int LAYOUT_FRAMAINMY = 33;

    /**
     * fra_main_one is 34 and fra_main_one1 is 35. Their binding classes are paired by these
     * numbers, not by name, so swapping the two values here without touching the switch would
     * build the wrong binding.
     */
    private static final int LAYOUT_FRAMAINONE = 34;

    private static final int LAYOUT_FRAMAINONE1 = 35;

    private static final int LAYOUT_FRAMAINTHREE = 36;

    private static final int LAYOUT_FRAMAINTWO = 37;

    private static final int LAYOUT_LAYOUTTOOLS = 38;

    private static final int LAYOUT_LAYOUTVIDEOTHUMELIST = 39;

    /**
     * Maps a layout resource id from the imported R class to the local number above. The initial
     * capacity of 39 equals the number of puts below, so the array never has to grow while the
     * static block runs.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

    static {
        // Each put pairs one resource id with one local constant. If two resource ids ever shared
        // a local number, both would reach the same switch case and build the same binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_extract2, LAYOUT_ACTIVITYAUDIOEXTRACT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress_video, LAYOUT_ACTIVITYCOMPRESSVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_duration, LAYOUT_ACTIVITYCROPDURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_size, LAYOUT_ACTIVITYCROPSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_denoise, LAYOUT_ACTIVITYDENOISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doodle, LAYOUT_ACTIVITYDOODLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji, LAYOUT_ACTIVITYEMOJI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mirror, LAYOUT_ACTIVITYMIRROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mute, LAYOUT_ACTIVITYMUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_watermark, LAYOUT_ACTIVITYREMOVEWATERMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rotate, LAYOUT_ACTIVITYROTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scale, LAYOUT_ACTIVITYSCALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed, LAYOUT_ACTIVITYSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subtitle, LAYOUT_ACTIVITYSUBTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transcod, LAYOUT_ACTIVITYTRANSCOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upend, LAYOUT_ACTIVITYUPEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_anim, LAYOUT_ACTIVITYVIDEOANIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_audio_synthesis, LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_montage, LAYOUT_ACTIVITYVIDEOMONTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_save, LAYOUT_ACTIVITYVIDEOSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_streaming, LAYOUT_ACTIVITYVIDEOSTREAMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_gif, LAYOUT_ACTIVITYVIDEOTOGIF);
        // The resource name already ends in "_2", so its tag ends "_2_0". The trailing "_0" is the
        // suffix that every tag in this file carries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_gif_2, LAYOUT_ACTIVITYVIDEOTOGIF2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_picture, LAYOUT_ACTIVITYVIDEOTOPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one1, LAYOUT_FRAMAINONE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tools, LAYOUT_LAYOUTTOOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_thume_list, LAYOUT_LAYOUTVIDEOTHUMELIST);
    }

    /**
     * Returns the mappers of three other modules: the base adapters library, com.example.videoedit
     * and com.viterbi.common. The framework can ask them about layouts and ids this class does not
     * know, for which getDataBinder returns null and getLayoutId returns 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, sized exactly for the three entries added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.videoedit.DataBinderMapperImpl());
        result.add(new com.viterbi.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a binding variable id into its name. For example, 2 gives "onClickListener". Any id
     * not put into InnerBrLookup comes back as null, because SparseArray.get returns null for a
     * missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // This is the first use of InnerBrLookup, so it is what runs that class's static
        // initialiser.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_mute gives 14. A resource id from one of the dependency
        // modules is not in the table and gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only this app's own layouts pass this check. Everything else falls through to the null
        // return, so the framework can try the other mappers.
        if(localizedLayoutId > 0) {
            // The root view's tag tells which layout it came from. It is checked before the switch
            // so that every case can assume it is non-null.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view carries no tag cannot be matched. That case is
                // reported as an error rather than as null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the literal "layout/<name>_0" string for its layout.
            // Because the comparison uses String.equals against an Object, a tag that is not a
            // String never matches, and the case throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYAUDIOEXTRACT2: {
                    // The literal is on the left of equals, so the call is made on a string that
                    // is never null.
                    if ("layout/activity_audio_extract2_0".equals(tag)) {
                        // The component and the root view are passed straight to the binding
                        // class's constructor. This method adds no other setup.
                        return new ActivityAudioExtract2BindingImpl(component, view);
                    }
                    // Reached when the layout id is known but the tag names something else. For
                    // example, a tag of "layout/activity_camera_0" arriving with the audio extract
                    // layout id ends up here.
                    throw new IllegalArgumentException("The tag for activity_audio_extract2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCAMERA: {
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMPRESSVIDEO: {
                    if ("layout/activity_compress_video_0".equals(tag)) {
                        return new ActivityCompressVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_compress_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCROPDURATION: {
                    if ("layout/activity_crop_duration_0".equals(tag)) {
                        return new ActivityCropDurationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop_duration is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCROPSIZE: {
                    if ("layout/activity_crop_size_0".equals(tag)) {
                        return new ActivityCropSizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop_size is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDENOISE: {
                    if ("layout/activity_denoise_0".equals(tag)) {
                        return new ActivityDenoiseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_denoise is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDETAIL: {
                    if ("layout/activity_detail_0".equals(tag)) {
                        return new ActivityDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOODLE: {
                    if ("layout/activity_doodle_0".equals(tag)) {
                        return new ActivityDoodleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doodle is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEMOJI: {
                    if ("layout/activity_emoji_0".equals(tag)) {
                        return new ActivityEmojiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_emoji is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFILTER: {
                    if ("layout/activity_filter_0".equals(tag)) {
                        return new ActivityFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if ("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                // Follows the same pattern as every case: one expected tag, one binding class, and
                // an exception otherwise.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMIRROR: {
                    if ("layout/activity_mirror_0".equals(tag)) {
                        return new ActivityMirrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mirror is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMUTE: {
                    if ("layout/activity_mute_0".equals(tag)) {
                        return new ActivityMuteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mute is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREMOVEWATERMARK: {
                    if ("layout/activity_remove_watermark_0".equals(tag)) {
                        return new ActivityRemoveWatermarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_remove_watermark is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYROTATE: {
                    if ("layout/activity_rotate_0".equals(tag)) {
                        return new ActivityRotateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rotate is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCALE: {
                    if ("layout/activity_scale_0".equals(tag)) {
                        return new ActivityScaleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scale is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPEED: {
                    if ("layout/activity_speed_0".equals(tag)) {
                        return new ActivitySpeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUBTITLE: {
                    if ("layout/activity_subtitle_0".equals(tag)) {
                        return new ActivitySubtitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subtitle is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSCOD: {
                    if ("layout/activity_transcod_0".equals(tag)) {
                        return new ActivityTranscodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transcod is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPEND: {
                    if ("layout/activity_upend_0".equals(tag)) {
                        return new ActivityUpendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upend is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOANIM: {
                    if ("layout/activity_video_anim_0".equals(tag)) {
                        return new ActivityVideoAnimBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_anim is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS: {
                    if ("layout/activity_video_audio_synthesis_0".equals(tag)) {
                        return new ActivityVideoAudioSynthesisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_audio_synthesis is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOMONTAGE: {
                    if ("layout/activity_video_montage_0".equals(tag)) {
                        return new ActivityVideoMontageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_montage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOPLAY: {
                    if ("layout/activity_video_play_0".equals(tag)) {
                        return new ActivityVideoPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOSAVE: {
                    if ("layout/activity_video_save_0".equals(tag)) {
                        return new ActivityVideoSaveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_save is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOSTREAMING: {
                    if ("layout/activity_video_streaming_0".equals(tag)) {
                        return new ActivityVideoStreamingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_streaming is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOTOGIF: {
                    if ("layout/activity_video_to_gif_0".equals(tag)) {
                        return new ActivityVideoToGifBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_to_gif is invalid. Received: " + tag);
                }
                // The tag checked here is exactly the key used for the same layout in
                // InnerLayoutIdLookup. If the two strings drift apart, getLayoutId and
                // getDataBinder stop agreeing.
                case  LAYOUT_ACTIVITYVIDEOTOGIF2: {
                    if ("layout/activity_video_to_gif_2_0".equals(tag)) {
                        return new ActivityVideoToGif2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_to_gif_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOTOPICTURE: {
                    if ("layout/activity_video_to_picture_0".equals(tag)) {
                        return new ActivityVideoToPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_to_picture is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIP: {
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIPPAY: {
                    if ("layout/activity_vip_pay_0".equals(tag)) {
                        return new ActivityVipPayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
                }
                // The five fra_main layouts from 33 to 37 are checked the same way as the activity
                // layouts. Nothing in this mapper treats them differently.
                case  LAYOUT_FRAMAINMY: {
                    if ("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINONE: {
                    if ("layout/fra_main_one_0".equals(tag)) {
                        return new FraMainOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINONE1: {
                    if ("layout/fra_main_one1_0".equals(tag)) {
                        return new FraMainOne1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_one1 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINTHREE: {
                    if ("layout/fra_main_three_0".equals(tag)) {
                        return new FraMainThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINTWO: {
                    if ("layout/fra_main_two_0".equals(tag)) {
                        return new FraMainTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
                }
                // layout_tools and layout_video_thume_list close the range at 38 and 39. A layout
                // added later would need a new constant, a new put in both tables and a new case
                // here.
                case  LAYOUT_LAYOUTTOOLS: {
                    if ("layout/layout_tools_0".equals(tag)) {
                        return new LayoutToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tools is invalid. Received: " + tag);
                }
                // This is the last case. Any local number outside 1 to 39 cannot occur, because
                // the lookup table holds only these values.
                case  LAYOUT_LAYOUTVIDEOTHUMELIST: {
                    if ("layout/layout_video_thume_list_0".equals(tag)) {
                        return new LayoutVideoThumeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_thume_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not one of this app's layouts, since every matched
        // case either returns or throws.
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to a layout resource id. It is the inverse of
     * the tag check in getDataBinder, and it uses 0 to mean "unknown".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 here instead of being passed on. HashMap.get would also
        // accept null, but then the result would depend on the map.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_vip_0" gives R.layout.activity_vip. Any string that was
        // not put into the map, including one from another module, gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check has to come before unboxing, because unboxing a null Integer would throw
        // a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no first view to take a tag from, so it is answered before any
        // lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same resource-to-local table as the single-view method, so it has the same "0
        // means foreign layout" rule.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is consulted. The other views in the array are not looked
            // at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view method, a known layout with an untagged root view is
                // reported by throwing.
                throw new RuntimeException("view must have a tag");
            }
            // No layout has a case here. A tagged view of a known layout therefore leaves the
            // switch and reaches the null return below.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Holder class for binding variable names. Its static block runs the first time sKeys is read,
     * which in this file happens only in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Sized for the three ids put below. The keys 0, 1 and 2 are contiguous, so lookups stay
         * cheap.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 carries the name "_all". Ids 1 and 2 are two distinct names that differ only in
            // the case of the first letter, and both must be kept, because each id maps to exactly
            // one string.
            sKeys.put(0, "_all");
            sKeys.put(1, "OnClickListener");
            sKeys.put(2, "onClickListener");
        }
    }

    /**
     * Holder for the tag-to-resource table used by getLayoutId. Like InnerBrLookup, it is filled
     * only on first use. Its keys must equal, character for character, the tag literals tested in
     * getDataBinder.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With the default load factor of 0.75, an initial capacity of 39 rounds up to a table of
         * 64 buckets with a resize threshold of 48. That holds all 39 entries with no rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

        static {
            // Each key is "layout/", then the resource name, then "_0", and each value is the same
            // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
            sKeys.put("layout/activity_audio_extract2_0", R.layout.activity_audio_extract2);
            sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
            sKeys.put("layout/activity_compress_video_0", R.layout.activity_compress_video);
            sKeys.put("layout/activity_crop_duration_0", R.layout.activity_crop_duration);
            sKeys.put("layout/activity_crop_size_0", R.layout.activity_crop_size);
            sKeys.put("layout/activity_denoise_0", R.layout.activity_denoise);
            sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
            sKeys.put("layout/activity_doodle_0", R.layout.activity_doodle);
            sKeys.put("layout/activity_emoji_0", R.layout.activity_emoji);
            sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
            sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_mirror_0", R.layout.activity_mirror);
            sKeys.put("layout/activity_mute_0", R.layout.activity_mute);
            sKeys.put("layout/activity_remove_watermark_0", R.layout.activity_remove_watermark);
            sKeys.put("layout/activity_rotate_0", R.layout.activity_rotate);
            sKeys.put("layout/activity_scale_0", R.layout.activity_scale);
            sKeys.put("layout/activity_speed_0", R.layout.activity_speed);
            sKeys.put("layout/activity_subtitle_0", R.layout.activity_subtitle);
            sKeys.put("layout/activity_transcod_0", R.layout.activity_transcod);
            sKeys.put("layout/activity_upend_0", R.layout.activity_upend);
            sKeys.put("layout/activity_video_anim_0", R.layout.activity_video_anim);
            sKeys.put("layout/activity_video_audio_synthesis_0", R.layout.activity_video_audio_synthesis);
            sKeys.put("layout/activity_video_montage_0", R.layout.activity_video_montage);
            sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
            sKeys.put("layout/activity_video_save_0", R.layout.activity_video_save);
            sKeys.put("layout/activity_video_streaming_0", R.layout.activity_video_streaming);
            sKeys.put("layout/activity_video_to_gif_0", R.layout.activity_video_to_gif);
            sKeys.put("layout/activity_video_to_gif_2_0", R.layout.activity_video_to_gif_2);
            sKeys.put("layout/activity_video_to_picture_0", R.layout.activity_video_to_picture);
            sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
            sKeys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
            sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
            sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
            sKeys.put("layout/fra_main_one1_0", R.layout.fra_main_one1);
            sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
            sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
            sKeys.put("layout/layout_tools_0", R.layout.layout_tools);
            // The 39th entry is the last one. It matches the final put in
            // INTERNAL_LAYOUT_ID_LOOKUP, so the two tables hold the same set of layouts.
            sKeys.put("layout/layout_video_thume_list_0", R.layout.layout_video_thume_list);
        }
    }
}
