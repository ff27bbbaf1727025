/*
 * Questionnaire page that reads the question count, 28 or 93, from its arguments and shows one
 * question per view inside a ViewFlipper while the progress bar tracks the user. Its package
 * fields are shared state. AnswerListener moves forward to the next question or the result,
 * PreButtonListener steps back, and the two runnables update progress and clear choices on the
 * handler after a delay. checkedAnswers maps each question number, starting at 1, to the chosen
 * option, 0 or 1.
 */
package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.hesperian_fate.mbti.data.SubjectArrays;
import oms.mmc.lingji.plug.R;

/**
 * 
 * MBTI-问卷部分的界面
 *
 */
public class QuestionFragment extends BaseLingJiMMCFragment {

	@Override
	public final String getPageName() {
		return "MBTI_Question";
	}

	/**
	 * Number of questions in this run; it also selects which subject_<count>_question<n> resources
	 * are read.
	 */
	int questionCount;
	AnswerListener answerListener;
	private View rootView;
	//上一题按钮
	Button preButton;
	//问题部分等视图，用于添加删除下一个问题界面
	ViewFlipper questionFlipper;
	//进度条
	ProgressBar progressBar;
	//用于记录当前的问题编号
	int currentIndex = 0;
	//用于发送ui消息
	public Handler handler = new Handler();
	//缓存结果
	Map<Integer, Integer> checkedAnswers = new HashMap<Integer, Integer>();
	/**
	 * Filled by AnswerListener on the result page, with the four-letter type at index 0 and its
	 * description at index 1.
	 */
	String[] results = new String[2];

	/**
	 * 创建问题等布局
	 */
	final View createQuestionView(){
		// Incremented first, so the first call builds question 1 and currentIndex always names the
		// question just built.
		currentIndex++;
		ViewGroup questionLayout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.mbti_question_item, null);
		//题目
		TextView subjectView = (TextView) questionLayout.findViewById(R.id.subject_of_question_question_item);
		//答案
		RadioGroup optionsView = (RadioGroup) questionLayout.findViewById(R.id.options_of_question_radioGroup_question_item);
		RadioButton option1View = (RadioButton) questionLayout.findViewById(R.id.option1_of_question_radioButton_question_item);
		RadioButton option2View = (RadioButton) questionLayout.findViewById(R.id.option2_of_question_radioButton_question_item);
		// Ids 0 and 1 make the checked id equal the option's position in the '#'-separated score
		// list that AnswerListener reads.
		option1View.setId(0);
		option2View.setId(1);
		//添加选择答案监听器
		optionsView.setOnCheckedChangeListener(answerListener);
		
		
		//获取信息和输入显示
		String[] dataArr = SubjectArrays.getSubjectArray(getActivity(), currentIndex, questionCount);
		// Entries 0, 1 and 2 are the question text and the two option labels; the text is prefixed
		// with its number, e.g. "3." for question 3.
		subjectView.setText(currentIndex + "."+ dataArr[0]);
		option1View.setText(dataArr[1]);
		option2View.setText(dataArr[2]);
		
		//更新进度条
		handler.postDelayed(new ProgressRunnable(this), 700);
		//添加上一题按钮可见和不可见
		if(currentIndex != 1){
			// preButton must already be looked up before this runs, which createContentView does.
			preButton.setVisibility(View.VISIBLE);
		}else{
			preButton.setVisibility(View.INVISIBLE);
		}
		
		return questionLayout;
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// Defaults to 28 when the key is absent; the select page passes 28 or 93.
		questionCount = bundle.getInt("type_of_question", 28);
		rootView = inflater.inflate(R.layout.mbti_question_fragment_layout, null);
		// answerListener and preButton are set before the first createQuestionView call, which
		// uses both of them.
		answerListener = new AnswerListener(this);
		preButton = (Button) rootView.findViewById(R.id.pre_question_button_question);
		//问题等视图，用于添加删除下一个问题界面
		questionFlipper = (ViewFlipper) rootView.findViewById(R.id.question_viewFlipper_question);
		//进度条
		progressBar = (ProgressBar) rootView.findViewById(R.id.question_progressBar_question);
		// Only the first question is added and shown here; AnswerListener adds the later ones.
		questionFlipper.addView(createQuestionView());
		questionFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_left_in));
		questionFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.mbti_left_out));
		questionFlipper.showNext();
		//设置进度条最大值
		progressBar.setMax(questionCount);
		
		preButton.setOnClickListener(new PreButtonListener(this));
		return rootView;
	}

	@Override
	protected final void onTitleReady(TextView titleView) {
		super.onTitleReady(titleView);
		Resources res = getActivity().getResources();
		// Only the counts 28 and 93 get a specific title; any other count leaves the title
		// unchanged here.
		if (questionCount == 28) {
			titleView.setText(res.getString(R.string.mbti_28_questions_of_mbti));
		} else if (questionCount == 93) {
			titleView.setText(res.getString(R.string.mbti_93_questions_of_mbti));
		}
	}
}
