/*
 * End-to-end tests of the delivery address screens, run against the stub server's state in the
 * same process. Each test resets the server, logs in, and drives the activities through their
 * views. Server effects are checked directly on the seed user's State objects, which tests also
 * edit to set up cases. Server replies arrive asynchronously, so every step that waits on a
 * request polls with Wait.until before asserting. Screens opened by taps are rebuilt from the
 * intent the previous activity started.
 */
package com.garrofen.zcyg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.eventbus.ChoiceProvinceEvent;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.ModiUserAddressActivity;
import com.garrofen.zcyg.ui.activity.PersonSettingActivity;
import com.garrofen.zcyg.ui.activity.ProviceListActivity;
import com.garrofen.zcyg.ui.activity.UserAddAddressActivity;
import com.garrofen.zcyg.ui.activity.UserAddessListActivity;
import com.garrofen.zcyg.ui.bean.UserAddress;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.State;

/**
 * Delivery addresses (issue 9): the list (C005, C006, C008), the add form (C004) with the region
 * picker, and the modify form (C007, C008, C006), against the stub server's seed user, whose
 * addresses are 1 张三 (default) and 2 李四.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * The reset stub server's state, used to turn region ids back into names.
     */
    private State state;
    /**
     * The logged-in seed user. Its addresses and orders are the live records the server answers
     * from, so a change made here shows up in the next request.
     */
    private State.User user;

    /**
     * Resetting before logging in gives every test the same two seed addresses, whatever earlier
     * tests changed.
     */
    @Before
    public void setUp() {
        state = TestServer.reset().state();
        user = TestServer.login();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so an assertion fails with a
        // readable mismatch.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private long defaults() {
        // Tests assert that this count is exactly 1 to show that setting a default clears the
        // previous one.
        return user.addresses.stream().filter(a -> a.isDefault).count();
    }

    @Test
    public void listReloadsOnResumeKeepsOneDefaultAndOpensTheForms() {
        PersonSettingActivity profile = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        // Row 5 of the profile's list is the address entry. Its texts are joined with "|", which
        // gives the label and two empty texts.
        RecyclerView rows = Ui.layout(profile.findViewById(R.id.recyclerView_activity_personsetting), 3000);
        assertEquals("收货地址||", Ui.texts(rows.getChildAt(5)));
        rows.getChildAt(5).performClick();
        // Building the list from the intent the row click started shows that the profile row leads
        // to this screen.
        ActivityController<UserAddessListActivity> controller = Robolectric.buildActivity(UserAddessListActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup();
        UserAddessListActivity activity = controller.get();
        RecyclerView list = Ui.list(activity, R.id.recyclerView_activity_address_list, 2);
        assertEquals("张三|13800138000|北京北京朝阳区建国路88号SOHO现代城1号楼|", texts(list.getChildAt(0)));

        // Tapping the second row's default icon sends the request. The wait then polls the
        // adapter's own data list until the reply updates it.
        list.getChildAt(1).findViewById(R.id.iv_default_address).performClick();
        List<UserAddress> shown = adapterData(list);
        Wait.until(() -> "1".equals(shown.get(1).getIs_default()));
        assertEquals(1, defaults());
        assertTrue(user.address(2).isDefault);
        assertEquals("设置默认地址成功", toast());
        // The former default row is also cleared locally, so at most one shown row is marked as
        // default.
        assertEquals("0", shown.get(0).getIs_default());
        assertEquals("1", shown.get(1).getIs_default());

        list.getChildAt(1).findViewById(R.id.tv_edit).performClick();
        // The edit button passes the row's address as the serializable extra "user_address". Here
        // that is the second row, 李四.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModiUserAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("李四", ((UserAddress) edit.getSerializableExtra("user_address")).getConsignee());
        Ui.click(activity.findViewById(R.id.tv_add_address));
        assertEquals(UserAddAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Removing an address on the server and then pausing and resuming leaves one row, which
        // proves the list reloads in onResume.
        user.addresses.remove(0);
        controller.pause().resume();
        Ui.list(activity, R.id.recyclerView_activity_address_list, 1);
    }

    @SuppressWarnings("unchecked")
    private static List<UserAddress> adapterData(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<UserAddress, ?>) list.getAdapter()).getData();
    }

    /**
     * Joins the name, phone and address texts of a list row with "|" separators.
     */
    private static String texts(View row) {
        return ((TextView) row.findViewById(R.id.tv_user_name)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_user_phone)).getText()
                + "|" + ((TextView) row.findViewById(R.id.tv_address)).getText() + "|";
    }

    @Test
    public void deleteAsksFirstAndTheLastRowLeavesTheEmptyView() {
        UserAddessListActivity activity = Robolectric.buildActivity(UserAddessListActivity.class).setup().get();
        RecyclerView list = Ui.list(activity, R.id.recyclerView_activity_address_list, 2);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirmation dialog must not send a delete, so both addresses remain on
        // the server.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, user.addresses.size());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes address 1. The rebuilt list then shows only 李四.
        Wait.until(() -> user.address(1) == null);
        list = Ui.list(activity, R.id.recyclerView_activity_address_list, 1);
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());

        List<UserAddress> shown = adapterData(list);
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server forgets the address before its reply removes the row.
        Wait.until(() -> user.addresses.isEmpty() && shown.isEmpty());
        // Once the last address is gone, the list has a single child: the adapter's empty view
        // with its text.
        list = Ui.list(activity, R.id.recyclerView_activity_address_list, 1);
        assertEquals("暂无数据|", Ui.texts(list.getChildAt(0)));
    }

    /** Taps the row of the region picker's shown list that reads name. */
    private static void choose(ProviceListActivity picker, String name) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                RecyclerView list = Ui.layout(f.getView().findViewById(R.id.recyclerView_fragment_provincelist), 2000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (Ui.texts(list.getChildAt(i)).startsWith(name + "|")) {
                        list.getChildAt(i).performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no region " + name);
    }

    private static String title(Activity activity) {
        return Ui.text(activity, R.id.tv_title_item_title);
    }

    @Test
    public void addFormChecksInOrderThenSavesTheRegionPicked() {
        UserAddAddressActivity form = Robolectric.buildActivity(UserAddAddressActivity.class).setup().get();
        // Each step is a tap on save, the toast it must raise, and then the field and text that
        // satisfy that check. View ids are stored as strings because the table is a String array.
        // The phone first gets 10 digits, which passes the empty check but fails the format check.
        // The last step has no field, because the region comes from the picker.
        String[][] steps = {{"请输入收货人", R.id.edit_username + "", "王小二"}, {"请输入联系电话", R.id.edit_user_phone + "", "1371111222"},
                {"请输入正确的电话格式", R.id.edit_user_phone + "", "13711112222"}, {"请输入正确详细地址", R.id.edit_address + "", "天河路1号"},
                {"请选择地址", null, null}};
        for (String[] step : steps) {
            Ui.click(form.findViewById(R.id.tv_save));
            assertEquals(step[0], toast());
            if (step[1] != null) {
                ((EditText) form.findViewById(Integer.parseInt(step[1]))).setText(step[2]);
            }
        }
        // None of the refused saves reached the server.
        assertEquals(2, user.addresses.size());

        Ui.click(form.findViewById(R.id.ll_add_address));
        ProviceListActivity picker = Robolectric.buildActivity(ProviceListActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        choose(picker, "广东");
        // After a province and a city, the picker is on its district list. The back button then
        // returns to the city list without closing.
        choose(picker, "深圳");
        assertEquals("选择地区", title(picker));
        Ui.click(picker.findViewById(R.id.iv_back_item_title));
        assertEquals("选择城市", title(picker));
        choose(picker, "广州");
        // Choosing a district finishes the picker and hands the three names to the form, which
        // joins them without separators.
        choose(picker, "越秀区");
        assertTrue(picker.isFinishing());
        assertEquals("广东广州越秀区", ((TextView) form.findViewById(R.id.tv_provice_activity_addadress)).getText().toString());

        Ui.click(form.findViewById(R.id.tv_save));
        Wait.until(form::isFinishing);
        assertEquals("添加成功", toast());
        // The new address is appended after the two seed addresses. Its stored region ids map back
        // to the three names picked, and it is not the default.
        State.Address added = user.addresses.get(2);
        assertEquals("王小二 13711112222 天河路1号 广东 广州 越秀区 false", added.consignee + " " + added.mobile + " " + added.street + " "
                + state.regionNames(added.province, added.city, added.district) + " " + added.isDefault);

        // A picker opened on its own closes only after backing out of the city list and then the
        // province list.
        ProviceListActivity again = Robolectric.buildActivity(ProviceListActivity.class).setup().get();
        choose(again, "北京");
        Ui.click(again.findViewById(R.id.iv_back_item_title));
        assertEquals("选择省份", title(again));
        Ui.click(again.findViewById(R.id.iv_back_item_title));
        assertTrue(again.isFinishing());
    }

    @Test
    public void fieldsFillingTheirByteWidthAreSavedAndLongerOnesRefused() {
        // 22 x 9 bytes + 2: the street's 200 bytes; 11 x 9 + 1: the consignee's 100.
        String street = "天河路".repeat(22) + "10";
        // Three characters repeated 11 times plus one digit is 11 × 9 + 1 = 100 bytes if each
        // character counts 3 bytes.
        String name = "王小二".repeat(11) + "1";
        State.Address seed = user.address(1);
        UserAddAddressActivity add = Robolectric.buildActivity(UserAddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_username)).setText(name);
        ((EditText) add.findViewById(R.id.edit_user_phone)).setText("13711112222");
        ((EditText) add.findViewById(R.id.edit_address)).setText(street + "号");
        // The region is set by posting the picker's event directly, using the seed address's ids,
        // so the form must be subscribed to EventBus once set up.
        EventBus.getDefault().post(new ChoiceProvinceEvent("北京", seed.province + "", "北京", seed.city + "", "朝阳区", seed.district + ""));
        Ui.click(add.findViewById(R.id.tv_save));
        // One more character than the 200-byte street is refused with a toast, and nothing is
        // sent.
        assertEquals("详细地址太长了", toast());
        ((EditText) add.findViewById(R.id.edit_address)).setText(street);
        Ui.click(add.findViewById(R.id.tv_save));
        Wait.until(add::isFinishing);
        // The new address is the third in the user's list, and the server keeps both long values
        // unchanged.
        assertEquals(name + " " + street, user.addresses.get(2).consignee + " " + user.addresses.get(2).street);

        UserAddessListActivity list = Robolectric.buildActivity(UserAddessListActivity.class).setup().get();
        // With three rows, the edit button of row 1 opens address 2, as the final assertion on
        // address 2 shows.
        Ui.list(list, R.id.recyclerView_activity_address_list, 3).getChildAt(1).findViewById(R.id.tv_edit).performClick();
        ModiUserAddressActivity modify = Robolectric.buildActivity(ModiUserAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) modify.findViewById(R.id.edit_address_modactivity)).setText(street);
        Ui.click(modify.findViewById(R.id.tv_save_modactivity));
        Wait.until(modify::isFinishing);
        // The modify form accepts the same 200-byte street.
        assertEquals(street, user.address(2).street);
    }

    @Test
    public void modifyFormSavesSetsTheDefaultAndDeletes() {
        UserAddessListActivity list = Robolectric.buildActivity(UserAddessListActivity.class).setup().get();
        Ui.list(list, R.id.recyclerView_activity_address_list, 2).getChildAt(1).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();

        ModiUserAddressActivity form = Robolectric.buildActivity(ModiUserAddressActivity.class, edit).setup().get();
        // The region field is filled from the address passed in the intent.
        assertEquals("广东深圳南山区", ((TextView) form.findViewById(R.id.edit_user_address_modactivity)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_username_modactivity)).setText("李四四");
        Ui.click(form.findViewById(R.id.tv_save_modactivity));
        Wait.until(form::isFinishing);
        // Only the consignee was edited. The mobile and street are sent back unchanged from the
        // passed address.
        assertEquals("李四四 13900139000 科技园南路1号", user.address(2).consignee + " " + user.address(2).mobile + " " + user.address(2).street);

        // The same intent is reused, so each fresh form starts from the same passed address.
        form = Robolectric.buildActivity(ModiUserAddressActivity.class, edit).setup().get();
        Ui.click(form.findViewById(R.id.tv_default_address_modactivity));
        Wait.until(() -> user.address(2).isDefault);
        assertEquals(1, defaults());

        form = Robolectric.buildActivity(ModiUserAddressActivity.class, edit).setup().get();
        Ui.click(form.findViewById(R.id.tv_delete_address));
        // Delete finishes the form at once, before the server's reply. The wait then confirms the
        // server removed the address.
        assertTrue(form.isFinishing());
        Wait.until(() -> user.address(2) == null);
        // Address 2 held the default when it was deleted, and afterwards address 1 is the default
        // again.
        assertTrue(user.address(1).isDefault);
    }
}
