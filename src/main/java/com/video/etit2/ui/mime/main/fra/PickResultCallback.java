/*
 * Routes the picker's selection to the editor screen for the action code held by the
 * PermissionPickCallback, comparing it against each ThreeMainFragment constant in turn.
 * Single-video actions pass the first picked path. VIDEO_LAYOUT and VIDEO_MONTAGE need exactly two
 * picks and pass every path; with any other count they show a toast asking for two videos. Every
 * activity is started from the fragment's mContext.
 */
package com.video.etit2.ui.mime.main.fra;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.video.etit2.ui.mime.crop.CropDurationActivity;
import com.video.etit2.ui.mime.crop.CropSizeActivity;
import com.video.etit2.ui.mime.denoise.DenoiseActivity;
import com.video.etit2.ui.mime.extract.AudioExtractActivity;
import com.video.etit2.ui.mime.filter.FilterActivity;
import com.video.etit2.ui.mime.filter.VideoAudioSynthesisActivity;
import com.video.etit2.ui.mime.filter.VideoMontageActivity;
import com.video.etit2.ui.mime.mute.MuteActivity;
import com.video.etit2.ui.mime.pass.CompressVideoActivity;
import com.video.etit2.ui.mime.rotate.MirrorActivity;
import com.video.etit2.ui.mime.rotate.RotateActivity;
import com.video.etit2.ui.mime.scale.ScaleActivity;
import com.video.etit2.ui.mime.speed.SpeedActivity;
import com.video.etit2.ui.mime.tags.DoodleActivity;
import com.video.etit2.ui.mime.tags.EmojiActivity;
import com.video.etit2.ui.mime.tags.SubtitleActivity;
import com.video.etit2.ui.mime.transcod.TranscodActivity;
import com.video.etit2.ui.mime.transcod.VideoToGifActivity;
import com.video.etit2.ui.mime.transcod.VideoToPictureActivity;
import com.video.etit2.ui.mime.upend.UpendActivity;
import com.video.etit2.ui.mime.watermark.RemoveWatermarkActivity;
import com.video.etit2.utils.VTBStringUtils;
import com.viterbi.common.utils.ToastUtils2;

import java.util.ArrayList;

class PickResultCallback extends SelectCallback {
    final PermissionPickCallback callback;

    PickResultCallback(
            final PermissionPickCallback callback
    ) {
        this.callback = callback;
    }

    @Override
    public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
        ArrayList<String> datas = new ArrayList<>();
        // Read from the first element before any branch, so resultPhotos must hold at least one
        // item; the two-video branches read every element instead of this value.
        String url=resultPhotos.get(0).path;
        if (callback.action == ThreeMainFragment.VIDEO_CROP) {
            // Only videos up to 50 MB are cropped
            if (resultPhotos.get(0).size <= 52428800) {
                // Reached only when size is at most 52428800 bytes (50 × 1024 × 1024); a
                // 52428801-byte file starts no activity and shows no message.
                CropSizeActivity.startActivity(callback.fragment.mContext, url);
            }
        } else if (callback.action == ThreeMainFragment.VIDEO_CROP_DURATION) {
            // Shares CropDurationActivity with VIDEO_EDIT.
            CropDurationActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_TRANSFER) {
            TranscodActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_DOODLE) {
            DoodleActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_PAINT) {
            EmojiActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_GIF) {
            VideoToGifActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_SUBTITLE) {
            SubtitleActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_EXTRACT) {
            AudioExtractActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_LAYOUT) {
            // The picker's count is only a maximum, so the user can still confirm a single video;
            // that case lands in the toast branch instead of opening ScaleActivity.
            if (resultPhotos.size()==2){
                for (Photo result:resultPhotos) {
                    // Paths are added in the order the picker returned them, which is the order
                    // ScaleActivity receives.
                    datas.add(result.path);
                }
                ScaleActivity.startActivity(callback.fragment.mContext, datas);
            }else {
                ToastUtils2.showShort("请选择两个视频");
            }
        } else if (callback.action == ThreeMainFragment.VIDEO_EDIT) {
            CropDurationActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_AUDIO_SYNTHESIS) {
            // Besides the single path, a fixed tag string is passed; the VIDEO_MONTAGE branch
            // hands VideoMontageActivity its own tag the same way.
            VideoAudioSynthesisActivity.startActivity(callback.fragment.mContext,url,"videoAudioSynthesis");
        } else if (callback.action == ThreeMainFragment.VIDEO_MONTAGE) {
            // A fresh list built under the same exactly-two rule as VIDEO_LAYOUT, so picking one
            // video shows the toast and starts nothing.
            ArrayList<String> montagePaths = new ArrayList<>();
            if (resultPhotos.size()==2){
                for (Photo result:resultPhotos) {
                    montagePaths.add(result.path);
                }
                VideoMontageActivity.startActivity(callback.fragment.mContext,montagePaths,"montage");
            }else {
                ToastUtils2.showShort("请选择两个视频");
            }
        } else if (callback.action == ThreeMainFragment.VIDEO_UPEND) {
            UpendActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_SPEED) {
            SpeedActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_REMOVE_WATERMARK) {
            RemoveWatermarkActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_COMPRESS) {
            CompressVideoActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_FILTER) {
            FilterActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_DENOISE) {
            DenoiseActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_TO_PICTURE) {
            VideoToPictureActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_MUTE) {
            MuteActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_ROTATE) {
            RotateActivity.startActivity(callback.fragment.mContext, url);
        } else if (callback.action == ThreeMainFragment.VIDEO_MIRROR) {
            // An action code matching none of these constants falls through, and no activity is
            // started.
            MirrorActivity.startActivity(callback.fragment.mContext, url);
        }
    }

    /**
     * Backing out of the picker leaves the user on the fragment with nothing started.
     */
    @Override
    public void onCancel() {

    }
}
