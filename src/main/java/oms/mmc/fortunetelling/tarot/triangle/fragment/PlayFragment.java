/*
 * Drives one reading. When the activity is created, it asks the user to choose a reading type. The
 * chosen item starts a TableScene and an ActionManager, which report scene actions back to
 * onAction. onAction maps each action name to a small Runnable posted on the handler; that
 * Runnable opens the next prompt dialog or updates promptView and operateButton, and the dialog
 * listeners dispatch the next start action. pickRandomCards stores the drawn cards under
 * pick_card_index, which ShowCardResultTask reads when a card is turned. The fields are
 * package-private so those helper classes can reach them.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.widget.ListPickerDialog;
import oms.mmc.fortunetelling.tarot.triangle.scene.ActionListener;
import oms.mmc.fortunetelling.tarot.triangle.scene.ActionManager;
import oms.mmc.fortunetelling.tarot.triangle.scene.TableScene;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.RandomHelper;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * 占卜流程页面，接收场景发出的动作消息并显示对应的提示。
 */
@SuppressWarnings("WeakerAccess")
public class PlayFragment extends BaseFragment implements DialogInterface.OnClickListener, DialogInterface.OnKeyListener, ActionListener {
    /**
     * Created in onActivityCreated, so its posts run on the thread that made that call. All UI
     * work triggered from onAction goes through it.
     */
    private Handler handler;
    /**
     * 提示
     */
    TextView promptView;
    /**
     * 操作按钮
     */
    Button operateButton;
    /**
     * Settings file TriangleSetting. It holds the is_auto_shuffle and is_auto_cutCard choices that
     * the prompt tasks read and their listeners write.
     */
    SharedPreferences preferences;
    /**
     * Null until a reading type is chosen in onClick. Every dispatch from the helper listeners
     * goes through it.
     */
    ActionManager actionDispatcher;
    /**
     * Its DrawManager is the shared store for attributes such as pick_card_index, is_auto_shuffle,
     * is_auto_cutCard and mainColor.
     */
    SimpleAnimView animView;
    /**
     * 用户选择的占卜业务值， -1为未选择
     */
    int sortIndex = -1;
    /**
     * 选牌数量
     */
    private int cardCount = 3;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.triangle_fragment_play, null);
    }

    @Override
    public final String getPageName() {
        return "Triangle_Play";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new Handler();

        //弹出选择对话框，可选择业务，实际上是占卜类型
        ListPickerDialog listPickerDialog = new ListPickerDialog(getActivity());
        // The picker's item position becomes sortIndex, which ShowCardResultTask uses as the row
        // of CardResultTable.resultTable. The order of this array must therefore match the order
        // of those rows.
        listPickerDialog.setItems(getResources().getStringArray(R.array.triangle_divine_sort));
        listPickerDialog.setTitleText(getString(R.string.triangle_select_divine_sort));
        listPickerDialog.show();
        listPickerDialog.onItemClickListener = this;
        // Back on the picker goes to onKey below, which leaves the page.
        listPickerDialog.setOnKeyListener(this);
        listPickerDialog.setCanceledOnTouchOutside(false);


        // The preferences and views are looked up after the picker is shown. They are first needed
        // in onClick, which can only run after this method returns.
        preferences = getActivity().getSharedPreferences("TriangleSetting", Context.MODE_PRIVATE);
        animView = (SimpleAnimView) findView(R.id.triangle_play_anim);
        promptView = (TextView) findView(R.id.triangle_play_prompt);
        operateButton = (Button) findView(R.id.triangle_play_operate);
    }

    /**
     * Runs when a picker item is tapped; witch is the item's position. The scene and the
     * dispatcher are created only here, so the reading never starts without a type for the result
     * lookup.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int witch) {
        // 选择了业务，即占卜类型
        sortIndex = witch;
        //开始创建表场景
        DrawManager drawManager = animView.getDrawManager();
        // The manager wraps the same DrawManager the scene is added to, and this fragment is
        // registered on it so that scene actions reach onAction.
        actionDispatcher = new ActionManager(drawManager);
        actionDispatcher.addAction(this);
        TableScene tableScene = new TableScene();
        // Guide and step messages from this scene arrive later in onAction.
        drawManager.addElementAsync(tableScene);

        // Both controls stay hidden until a later action shows them.
        promptView.setVisibility(View.GONE);
        operateButton.setVisibility(View.GONE);
    }

    /**
     * 处理来自于占卜流程场景的消息。
     *
     * @param action 动作标识
     * @param data   消息数据
     */
    @Override
    public void onAction(String action, Bundle data) {
        // action.equals is called on action, so action must not be null. Branches that read data
        // also need a non-null Bundle.
        if (action.equals("action_guide_onCreate")) {
            // 创建指引
            if ("MainPlayGuide".equals(data.getString("name"))) {
                handler.post(new AutoShuffleDialogTask(PlayFragment.this));
            }
        } else if (action.equals("action_shuffle_finish_able")) {
            // 洗牌完成操作可用
            handler.post(new ShuffleFinishTask(this));
        } else if (action.equals("action_guide_finish")) {
            // 指引执行完成，监听这个动作，开始下一个指引
            if ("ShuffleGuide".equals(data.getString("name"))) {
                // 洗牌指引完成
                handler.post(new AutoCutCardDialogTask(this));
            } else if ("CutCartGuide".equals(data.getString("name"))) {
                // 切牌指引完成
                pickRandomCards();
                // 开始摸牌
                handler.post(new PickCardPromptTask(this));
            } else if ("PickCardGuide".equals(data.getString("name"))) {
                // 抽牌指引完成
                handler.post(new TurnCardPromptTask(this));
            }
        } else if (action.equals("action_hand_cutCard1_finish")) {
            // 第一次切牌完成，显示下次切牌提示
            handler.post(new CutCardPrompt2Task(this));
        } else if (action.equals("action_turn_card")) {
            // 翻牌，显示翻开的牌
            int index = data.getInt("turn_card_position");
            // index is the card's position in the spread. It must be below cardCount, because
            // ShowCardResultTask uses it as a row of pick_card_index and as an index into
            // triangle_card_mean.
            Bitmap bitmap = data.getParcelable("turn_card_bitmap");
            handler.post(new ShowCardResultTask(this, index, bitmap));
        } else if (action.equals("action_hand_pickCard")) {
            // 手动摸牌
            handler.post(new PickCardHintTask(this));
        } else if (action.equals("action_hand_pickCard_finish")) {
            // 手动摸牌完成
            handler.post(new HideHintTask(this));
        } else if (action.equals("action_hand_turnCard")) {
            //翻牌提示
            handler.post(new TurnCardHintTask(this));
        }
    }

    /**
     * 抽牌业务
     * 从22张牌中随机选出cardCount张牌，并给每张牌随机设置正逆位
     */
    public final void pickRandomCards() {
        //生成22张牌随机序列
        final List<Integer> randomList = new ArrayList<Integer>();
        // Builds the values 0 to 21 in random order by inserting each new value at a drawn
        // position. ArrayList.add(index, e) accepts positions from 0 to size.
        for (int i = 0; i < 22; i++) {
            // Example: the list is [1, 0] and the draw is 1, so value 2 is inserted to give [1, 2,
            // 0].
            randomList.add(RandomHelper.randomInt(randomList.size() + 1), i);
        }

        // Row i holds the card number (0 to 21) and the orientation. With cardCount 3, one result
        // could be {{7,0},{15,1},{2,0}}.
        int[][] pickCardIndex = new int[cardCount][2];
        for (int i = 0; i < cardCount; i++) {
            // remove(int) removes by position here, so each drawn card leaves the pool and no card
            // repeats. The pool shrinks by one per draw, so cardCount must not exceed 22.
            int index = RandomHelper.randomInt(randomList.size());
            pickCardIndex[i][0] = randomList.get(index);
            // ShowCardResultTask uses this value as the column of CardResultTable.resultTable,
            // whose rows have two entries, and as the index into triangle_card_wei.
            pickCardIndex[i][1] = RandomHelper.randomInt(2);
            randomList.remove(index);
        }

        DrawManager drawManager = animView.getDrawManager();
        // This replaces any earlier pick. The method runs when the shuffle is confirmed and again
        // when CutCartGuide finishes, so the later set is the one shown.
        drawManager.putAttribute("pick_card_index", pickCardIndex);
    }

    /**
     * 在选择占卜类型的对话框中按返回键时退出当前页面
     *
     * @return 始终消费按键事件
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int arg1, KeyEvent keyevent) {
        // Only back on the type picker leaves the page: the back stack is popped and the picker is
        // cancelled.
        if (keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK && dialogInterface instanceof ListPickerDialog) {
            getFragmentManager().popBackStack();
            dialogInterface.cancel();
        }
        // Returning true consumes every key, so the picker also ignores all keys other than back.
        return true;
    }
}
