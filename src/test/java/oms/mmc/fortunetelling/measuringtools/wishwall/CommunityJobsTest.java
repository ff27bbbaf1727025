package oms.mmc.fortunetelling.measuringtools.wishwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ModifyUserActivity;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import server.Store;
import server.ServerTestSupport;

/** a wisher's profile and topics, their message board, a topic's comments and a "feeling" post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class CommunityJobsTest {

    @Before
    public void setUp() throws Exception {
        CoreTestSupport.connect();
    }

    static JSONObject account(String id) throws Exception {
        return ServerTestSupport.server().store.table("accounts").find(a -> id.equals(a.optString("userId"))).get(0);
    }

    /** The wisher (with profile and one feeling post) and the viewer; the viewer is signed in. */
    static void wisherAndViewer(String wisher, String viewer, String wish) throws Exception {
        WishJobsTest.signIn(wisher);
        JSONObject a = account(wisher);
        Store.put(a, "name", "阿甲");
        Store.put(a, "constellation", 4);
        Store.put(a, "country", "1");
        Store.put(a, "province", "44");
        Store.put(a, "city", "1");
        String pw = ServerApi.buildSign("secret1");
        final int[] done = {0};
        ServerApi.upOldAction(wisher, "oms.mmc.fortunetelling.sns.writingFeeling", "写心情", "今天心情很好", pw, r -> done[0]++);
        ServerApi.addWish("阿甲", "阿乙", wish, wisher, pw, r -> done[0]++);
        ServerTestSupport.await(() -> done[0] == 2);
        WishJobsTest.signIn(viewer);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment current(Fragment any) {
        idle();
        return any.getActivity().getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
    }

    /** From the wall, the wish's detail, then its author's head picture. */
    static UserInfoFragment openWisher(String wish) throws Exception {
        WishWallFragment wall = WishJobsTest.openWall();
        ServerTestSupport.await(() -> WishJobsTest.find(wall, wish) != null);
        wall.listView.performItemClick(null, wall.wishes.indexOf(WishJobsTest.find(wall, wish)), 0);
        WishItemFragment item = (WishItemFragment) current(wall);
        item.getView().findViewById(R.id.wish_image_head).performClick();
        return (UserInfoFragment) current(item);
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void wisherProfileShowsNameSignCityAndTopics() throws Exception {
        wisherAndViewer("pl51a@b.cn", "pl51b@b.cn", "愿阿乙一路顺风");
        // another user's profile
        UserInfoFragment profile = openWisher("愿阿乙一路顺风");
        ServerTestSupport.await(() -> profile.userInfo != null && profile.topicItems.size() == 1);
        assertTrue(text(profile, R.id.user_user_username).contains("阿甲"));
        assertTrue(text(profile, R.id.user_userinfo_horcopse).contains(profile.zodiacNames[4]));
        assertTrue(text(profile, R.id.user_userinfo_city).contains("广州"));
        // before the city list is read, a city name is "not filled in"
        java.lang.reflect.Field regions = oms.mmc.fortunetelling.baselibrary.util.CityXmlParser.class.getDeclaredField("regionMap");
        regions.setAccessible(true);
        regions.set(null, null);
        assertEquals("未填写", oms.mmc.fortunetelling.baselibrary.util.CityXmlParser.getCityName("1", "44", "1"));
        LinearLayout topics = (LinearLayout) profile.getView().findViewById(R.id.user_LinearLayout_add_dongtai);
        assertEquals("今天心情很好", ((TextView) topics.getChildAt(0).findViewById(R.id.user_tv_user_dongtai)).getText().toString());
    }

    @Test
    public void myOwnProfileOffersEditing() throws Exception {
        wisherAndViewer("pl51c@b.cn", "pl51d@b.cn", "愿阿乙学业有成");
        WishWallFragment wall = WishJobsTest.openWall();
        ServerTestSupport.await(() -> WishJobsTest.find(wall, "愿阿乙学业有成") != null);
        wall.listView.performItemClick(null, wall.wishes.indexOf(WishJobsTest.find(wall, "愿阿乙学业有成")), 0);
        WishItemFragment item = (WishItemFragment) current(wall);
        item.commentEdit.setText("同祝");
        item.getView().findViewById(R.id.wish_item_submit).performClick();
        ServerTestSupport.await(() -> item.comments.size() == 1);
        // the head picture of my comment opens my own profile, which shows the edit button
        ((LinearLayout) item.getView().findViewById(R.id.wish_adds_comments)).getChildAt(0)
                .findViewById(R.id.community_image_head).performClick();
        UserInfoFragment mine = (UserInfoFragment) current(item);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.Linear_user_self_show).getVisibility());
        mine.getView().findViewById(R.id.user_user_modifyinfo).performClick();
        assertEquals(ModifyUserActivity.class.getName(),
                shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // on my own message board I read, without the box to post to myself
        mine.getView().findViewById(R.id.user_user_write_somthing).performClick();
        MessageBoards myBoard = (MessageBoards) current(mine);
        assertEquals(View.GONE, myBoard.getView().findViewById(R.id.LinearLayout_bottom_message).getVisibility());
    }

    @Test
    public void messageBoardPostOpenCommentAndDelete() throws Exception {
        wisherAndViewer("pl52a@b.cn", "pl52b@b.cn", "愿阿乙万事如意");
        UserInfoFragment profile = openWisher("愿阿乙万事如意");
        // "write to" opens the wisher's board, where I post a message
        profile.getView().findViewById(R.id.user_user_write_somthing).performClick();
        MessageBoards board = (MessageBoards) current(profile);
        ServerTestSupport.await(() -> board.getView().findViewById(R.id.lingji_loading).getVisibility() == View.GONE);
        ((TextView) board.getView().findViewById(R.id.message_edit_comments)).setText("你好，阿甲");
        board.getView().findViewById(R.id.message_btn__submit).performClick();
        ServerTestSupport.await(() -> board.boardList.size() == 1);
        assertEquals("你好，阿甲", board.boardList.get(0).getText());
        assertEquals("pl52b@b.cn", board.boardList.get(0).getUserId());
        // open it and comment on it
        android.widget.ListView list = (android.widget.ListView) board.pullList.getRefreshableView();
        list.performItemClick(null, 0, 0);
        MessageBoardsItem message = (MessageBoardsItem) current(board);
        assertEquals("你好，阿甲", text(message, R.id.community_tv_topic_item_content));
        ((TextView) message.getView().findViewById(R.id.community_edit_topic_item_comments)).setText("回复一下");
        message.getView().findViewById(R.id.community_btn_topic_item_submit).performClick();
        ServerTestSupport.await(() -> message.commentList.size() == 1);
        assertEquals("回复一下", message.commentList.get(0).getText());
        // back on the board, my message can be deleted
        board.getActivity().getSupportFragmentManager().popBackStackImmediate();
        ServerTestSupport.await(() -> board.getView().findViewById(R.id.lingji_loading).getVisibility() == View.GONE);
        assertEquals(1, board.boardList.size());
        list = (android.widget.ListView) board.pullList.getRefreshableView();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerTestSupport.await(() -> board.boardList.isEmpty());
    }

    @Test
    public void topicCommentsDeleteAndAFeelingEarnsFivePoints() throws Exception {
        wisherAndViewer("pl54a@b.cn", "pl54b@b.cn", "愿阿乙身体健康");
        UserInfoFragment profile = openWisher("愿阿乙身体健康");
        ServerTestSupport.await(() -> profile.topicItems.size() == 1);
        // a topic of the profile opens with its comments
        ((LinearLayout) profile.getView().findViewById(R.id.user_LinearLayout_add_dongtai)).getChildAt(0).performClick();
        CommunityTopicItemFragment topic = (CommunityTopicItemFragment) current(profile);
        assertEquals("今天心情很好", text(topic, R.id.community_tv_topic_item_content));
        ((TextView) topic.getView().findViewById(R.id.community_edit_topic_item_comments)).setText("赞");
        topic.getView().findViewById(R.id.community_btn_topic_item_submit).performClick();
        ServerTestSupport.await(() -> topic.commentList.size() == 1);
        LinearLayout rows = (LinearLayout) topic.getView().findViewById(R.id.community_topic_adds_comments);
        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerTestSupport.await(() -> topic.commentList.isEmpty());
        assertEquals(0, rows.getChildCount());
        // a "feeling" post adds 5 points to my account
        topic.getView().findViewById(R.id.community_btn_topic_item_play).performClick();
        WriteFeelingDialog feeling = (WriteFeelingDialog) ShadowDialog.getLatestDialog();
        feeling.contentEdit.setText("开心的一天");
        // a post the server refuses (the password changed elsewhere) says so and can be sent again
        String password = feeling.password;
        feeling.password = ServerApi.buildSign("changed");
        feeling.submitButton.performClick();
        ServerTestSupport.await(() -> topic.getString(R.string.lingji_write_content_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feeling.isShowing() && feeling.submitButton.isEnabled());
        assertEquals(View.GONE, feeling.findViewById(R.id.progressBar1).getVisibility());
        feeling.password = password;
        feeling.submitButton.performClick();
        ServerTestSupport.await(() -> topic.getString(R.string.lingji_add_scroce_write).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, account("pl54b@b.cn").optInt("score"));
        // back on the profile, its topics still show
        profile.getActivity().getSupportFragmentManager().popBackStackImmediate();
        assertEquals(1, ((LinearLayout) profile.getView().findViewById(R.id.user_LinearLayout_add_dongtai)).getChildCount());
    }
}
