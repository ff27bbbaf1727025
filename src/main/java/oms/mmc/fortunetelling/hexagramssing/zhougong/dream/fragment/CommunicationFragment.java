/*
 * Chat-style screen where the user submits a dream and the stored question and reply messages are
 * listed. onCreate seeds a one-time introduction message, then registers an update broadcast
 * receiver and a content observer, and onDestroy unregisters both. createContentView loads all
 * stored messages into the list and wires the send button, the dream type icon and the load-more
 * header. Text reaches sendDream either from this fragment's own listeners or through
 * onDreamInput. A non-empty query runs on a QueryThread, and results come back through the two
 * handlers, where saveDreamMessages stores both messages and broadcasts the update action.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.DreamCallback;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.observer.DreamObserver;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider.DreamMessageDao;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider.MessageUri;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.ui.MessageAdapter;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.util.DreamJsonParser;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;

public class CommunicationFragment extends BaseLingJiMMCFragment implements DreamCallback {
   boolean chineseLocale;
   View headerView;
   Handler errorHandler;
   EditText inputEdit;
   Handler responseHandler;
   DreamTypeFragment dreamTypeFragment;
   private DreamObserver messageObserver;
   MessageAdapter messageAdapter;
   ListView messageList;
   /**
    * Text of the current query; saveDreamMessages reads it again when the reply arrives, so both
    * stored messages take whatever value it holds at that moment.
    */
   String input;
   /**
    * Every stored message as loaded in createContentView; this same list is handed to the adapter.
    */
   List<DreamMessage> messages;
   private View rootView;
   private ImageView dreamTypeIcon;
   private Button sendButton;
   private MessageUpdateReceiver updateReceiver;
   private int currentIndex;

   public CommunicationFragment() {
      this.currentIndex = 0;
      // Both handlers use the no-argument Handler constructor, which binds them to the Looper of
      // the thread that builds the fragment, so that thread must have one; messages posted from a
      // worker thread are then handled on it.
      this.errorHandler = new NetworkErrorHandler(this);
      this.responseHandler = new ResponseHandler(this);
   }

   // Stores the user's dream and the reply built from the server response, then refreshes the list.
   static void saveDreamMessages(CommunicationFragment fragment, String response) {
      // Runs on the response handler's thread. Type 0 marks the user's entry and type 1 the reply,
      // and each takes its own current time, so the user message is never stamped later than the
      // reply.
      DreamMessage userMessage = new DreamMessage();
      // Uses the "userName" value from the "suanming" preference file, or the dream_me string when
      // that key is absent.
      userMessage.userName = fragment.getActivity().getSharedPreferences("suanming", Context.MODE_PRIVATE).getString("userName", fragment.getActivity().getString(R.string.dream_me));
      userMessage.time = System.currentTimeMillis();
      userMessage.type = 0;
      userMessage.keyword = fragment.input;
      DreamMessageDao.insertMessage(fragment.getActivity(), userMessage);
      DreamMessage reply = new DreamMessage();
      reply.userName = fragment.getActivity().getString(R.string.dream_zhougong);
      reply.time = System.currentTimeMillis();
      reply.type = 1;
      reply.keyword = fragment.input;
      // With a null response the reply keeps only name, time, type and keyword: its scores stay 0
      // and its text fields and luckyColor stay null.
      if(response != null) {
         // Each parser reads the whole response again and falls back on its own, so a response
         // lacking "yunshi" still yields yiji, jianyi and jixiong, with scores of 0 and the
         // default colour.
         reply.yiji = DreamJsonParser.parseYiji(response);
         reply.jianyi = DreamJsonParser.parseJianyi(response);
         reply.jixiong = DreamJsonParser.parseJixiong(response);
         reply.overallScore = DreamJsonParser.parseOverallScore(response);
         reply.loveScore = DreamJsonParser.parseLoveScore(response);
         reply.workScore = DreamJsonParser.parseWorkScore(response);
         reply.wealthScore = DreamJsonParser.parseWealthScore(response);
         reply.healthScore = DreamJsonParser.parseHealthScore(response);
         reply.luckyColor = DreamJsonParser.parseColor(response);
      }

      DreamMessageDao.insertMessage(fragment.getActivity(), reply);
      // The edit box is cleared only after both inserts have been made.
      fragment.inputEdit.setText("");
      // Any receiver registered for this action, including the one this fragment registers in
      // onCreate, is told that the stored messages changed.
      fragment.getActivity().sendBroadcast(new Intent("oms.mmc.app.dream.message.update.action"));
   }

   static void hideInputAndShowDreamTypes(CommunicationFragment fragment) {
      ((InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.inputEdit.getWindowToken(), 0);
      fragment.showFragment(fragment.dreamTypeFragment, null);
   }

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.dream_communication_fragment_layout, (ViewGroup)null);
      // A new type picker is built with each content view; DreamTypeFragment passes this callback
      // on to the resolution fragment it creates.
      this.dreamTypeFragment = new DreamTypeFragment();
      this.dreamTypeFragment.callback = this;
      this.dreamTypeIcon = (ImageView)this.rootView.findViewById(R.id.show_dreamType_imageView_communication);
      this.dreamTypeIcon.setOnClickListener(new CommunicationClickListener(this));
      this.inputEdit = (EditText)this.rootView.findViewById(R.id.description_of_dream_edittext_communication);
      this.sendButton = (Button)this.rootView.findViewById(R.id.send_button_communication);
      this.sendButton.setOnClickListener(new SendClickListener(this));
      this.messageList = (ListView)this.rootView.findViewById(R.id.message_listView_communication);
      // Its size decides below whether the load-more header is shown.
      this.messages = DreamMessageDao.loadMessages(this.getActivity());
      int messageCount = this.messages.size();
      this.messageAdapter = new MessageAdapter(this.getActivity());
      this.messageAdapter.callback = this;
      this.headerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dream_head_of_listview_fragment_layout, (ViewGroup)null);
      // If the adapter's limit were 20, storing 25 messages adds the header and storing 20 does
      // not. addHeaderView runs before setAdapter, which older platform versions require.
      if(messageCount > this.messageAdapter.limit) {
         this.messageList.addHeaderView(this.headerView);
      }

      this.messageAdapter.setMessages(this.messages);
      this.messageList.setAdapter(this.messageAdapter);
      // Jumps to the last row so the newest entry is visible; with an empty adapter the position
      // passed is -1.
      this.messageList.setSelection(this.messageAdapter.getCount() - 1);
      // The listener receives the count captured at creation time, not a value that tracks later
      // inserts.
      this.headerView.setOnClickListener(new LoadMoreClickListener(this, messageCount));
      this.messageList.setOnScrollListener(new InputHideScrollListener(this));
      return this.rootView;
   }

   @Override
   protected final void onTitleReady(TextView titleView) {
      super.onTitleReady(titleView);
      titleView.setText(this.getActivity().getResources().getString(R.string.dream_app_name));
      titleView.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onDreamInput(String text) {
      this.input = text;
      this.sendDream();
   }

   @Override
   public final String getPageName() {
      return "TheDukeofZhou_Communication";
   }

   protected final void sendDream() {
      // input must be non-null because equals is called on it; an empty string shows a toast and
      // starts no thread.
      if(this.input.equals("")) {
         Toast.makeText(this.getActivity(), this.getActivity().getResources().getString(R.string.dream_no_input_tishi), Toast.LENGTH_LONG).show();
      } else {
         (new QueryThread(this)).start();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // True only when the country code is CN in any letter case; a locale with country TW or HK
      // gives false.
      this.chineseLocale = "CN".equalsIgnoreCase(this.getActivity().getResources().getConfiguration().locale.getCountry());
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
      // The key ends with an integer resource, so each language value gets its own one-time
      // introduction; for example, a value of 1 gives the key "init_messages_new11".
      String initKey = "init_messages_new1" + this.getResources().getInteger(R.integer.oms_mmc_push_language);
      if(!preferences.getBoolean(initKey, false)) {
         DreamMessage introduction = new DreamMessage();
         introduction.userName = this.getActivity().getString(R.string.dream_zhougong);
         introduction.time = System.currentTimeMillis();
         introduction.type = 1;
         introduction.keyword = this.getActivity().getString(R.string.dream_app_introduction);
         // Same colour value that DreamJsonParser.parseColor falls back to.
         introduction.luckyColor = "青";
         DreamMessageDao.insertMessage(this.getActivity(), introduction);
         // The flag is written only after the insert, so while the preference persists the
         // introduction is stored at most once per key.
         preferences.edit().putBoolean(initKey, true).commit();
      }

      this.updateReceiver = new MessageUpdateReceiver(this, (byte)0);
      // Registered here and unregistered in onDestroy, so the two calls form a pair over the
      // fragment's lifetime.
      this.getActivity().registerReceiver(this.updateReceiver, new IntentFilter("oms.mmc.app.dream.message.update.action"));
      this.messageObserver = new DreamObserver();
      this.getActivity().getContentResolver().registerContentObserver(MessageUri.messageUri, true, this.messageObserver);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      // Failures while unregistering are logged and swallowed so that onDestroy still completes.
      try {
         this.getActivity().unregisterReceiver(this.updateReceiver);
         this.getActivity().getContentResolver().unregisterContentObserver(this.messageObserver);
      } catch (Exception e) {
         e.printStackTrace();
         DebugConfig.logError("info", "解除注册异常", e);
      }

   }
}
