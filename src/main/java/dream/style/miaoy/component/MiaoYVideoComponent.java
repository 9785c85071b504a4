/*
 * Dagger subcomponent under ActivityScope that injects the video activities and fragments from
 * MiaoYVideoModule bindings.
 */
package dream.style.miaoy.component;

import dagger.Subcomponent;

import dream.style.miaoy.main.ActivityScope;
import dream.style.miaoy.main.video.MiaoYVideoActivity;
import dream.style.miaoy.main.video.MiaoYVideoFragment;
import dream.style.miaoy.main.video.MiaoYVideoFragment2;
import dream.style.miaoy.main.video.MineVideoActivity;
import dream.style.miaoy.main.video.MineVideoFragment;
import dream.style.miaoy.main.video.MineVideoFragment2;
import dream.style.miaoy.main.video.ReleaseVideoActivity;
import dream.style.miaoy.main.video.VideoDetailActivity;
import dream.style.miaoy.main.video.VideoMessageActivity;
import dream.style.miaoy.module.MiaoYVideoModule;

/**
 * Dagger injects members by the parameter's declared type, so every screen class needs its own
 * overload; a subclass passed to a parent's overload gets only the parent's fields.
 */
@Subcomponent(modules = MiaoYVideoModule.class)
@ActivityScope
public interface MiaoYVideoComponent {
    void inject(ReleaseVideoActivity activity);

    void inject(MineVideoActivity activity);

    void inject(VideoDetailActivity activity);

    void inject(MiaoYVideoFragment fragment);

    void inject(MiaoYVideoActivity activity);

    void inject(MineVideoFragment fragment);

    void inject(MineVideoFragment2 fragment);

    void inject(MiaoYVideoFragment2 fragment);

    void inject(VideoMessageActivity activity);
}
