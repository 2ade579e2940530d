package com.garrofen.zcyg.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrofen.zcyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import butterknife.Unbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainApplication's setup is not needed here
public class BaseActivityTest {

    public static class BoundActivity extends BaseActivity {
        TextView tvMsg;
        TextView seenTvMsg;
        Context seenContext;

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_loading;
        }

        @Override
        protected void afterOnCreate(Bundle savedInstanceState) {
            seenTvMsg = tvMsg;
            seenContext = mContext;
        }
    }

    /** What ButterKnife's processor writes for a @BindView field; ButterKnife finds it by name. */
    public static class BoundActivity_ViewBinding implements Unbinder {
        private BoundActivity target;

        public BoundActivity_ViewBinding(BoundActivity target, View source) {
            this.target = target;
            target.tvMsg = source.findViewById(R.id.tv_msg_dialog_loading);
        }

        @Override
        public void unbind() {
            target.tvMsg = null;
        }
    }

    @Test
    public void viewsAreBoundBeforeAfterOnCreateAndReleasedOnDestroy() {
        ActivityController<BoundActivity> controller = Robolectric.buildActivity(BoundActivity.class).setup();
        BoundActivity activity = controller.get();
        assertSame(activity.findViewById(R.id.tv_msg_dialog_loading), activity.seenTvMsg);
        assertSame(activity, activity.seenContext);

        controller.pause().stop().destroy();
        assertNull(activity.tvMsg);
    }

    @Test
    public void extrasReachTheOpenedActivity() {
        BoundActivity activity = Robolectric.buildActivity(BoundActivity.class).setup().get();
        Map<String, String> map = new HashMap<>();
        map.put("cat_id", "12");
        map.put("search_content", "手机");
        activity.openAnotherActivity(BoundActivity.class, map);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("12", intent.getStringExtra("cat_id"));
        assertEquals("手机", intent.getStringExtra("search_content"));

        Bundle bundle = new Bundle();
        bundle.putInt("extra:order", 2);
        activity.openActivity(BoundActivity.class, bundle);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("extra:order", 0));
    }
}
