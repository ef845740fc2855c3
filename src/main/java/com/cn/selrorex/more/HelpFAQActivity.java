/*
 * Displays thirteen FAQ questions whose answers expand and collapse on tap, under a top bar title
 * chosen by an int extra. onCreate inflates activity_help_faq, binds the views and runs initView,
 * which reads the "type" extra to set the title. Each question click in onClick toggles one
 * answer. The matching flag records whether that answer is shown and decides what the next click
 * does, and the matching icon switches between the jiahao and jianhao images. The top bar return
 * view closes the screen.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.selrorex.R;

/**
 * Faq详情
 */

public class HelpFAQActivity extends AppCompatActivity {

    /**
     * Views come in numbered groups: ivN is the icon for question N, mAnswerN is its answer text,
     * and flagN below tracks the same N. Adding a question needs all three, plus a case in onClick
     * and an id in the OnClick list.
     */
    @BindView(R.id.iv_question1)
    ImageView iv1;
    @BindView(R.id.faq_answer1)
    TextView mAnswer1;
    @BindView(R.id.iv_question2)
    ImageView iv2;
    @BindView(R.id.faq_answer2)
    TextView mAnswer2;
    @BindView(R.id.iv_question3)
    ImageView iv3;
    @BindView(R.id.faq_answer3)
    TextView mAnswer3;
    @BindView(R.id.iv_question4)
    ImageView iv4;
    @BindView(R.id.faq_answer4)
    TextView mAnswer4;
    @BindView(R.id.iv_question5)
    ImageView iv5;
    @BindView(R.id.faq_answer5)
    TextView mAnswer5;
    @BindView(R.id.iv_question6)
    ImageView iv6;
    @BindView(R.id.faq_answer6)
    TextView mAnswer6;
    @BindView(R.id.iv_question7)
    ImageView iv7;
    @BindView(R.id.faq_answer7)
    TextView mAnswer7;
    @BindView(R.id.iv_question8)
    ImageView iv8;
    @BindView(R.id.faq_answer8)
    TextView mAnswer8;
    @BindView(R.id.iv_question9)
    ImageView iv9;
    @BindView(R.id.faq_answer9)
    TextView mAnswer9;
    @BindView(R.id.iv_question10)
    ImageView iv10;
    @BindView(R.id.faq_answer10)
    TextView mAnswer10;
    @BindView(R.id.iv_question11)
    ImageView iv11;
    @BindView(R.id.faq_answer11)
    TextView mAnswer11;
    @BindView(R.id.iv_question12)
    ImageView iv12;
    @BindView(R.id.faq_answer12)
    TextView mAnswer12;
    @BindView(R.id.iv_question13)
    ImageView iv13;
    @BindView(R.id.faq_answer13)
    TextView mAnswer13;
    /**
     * True while answer N is shown. All start false, so the first tap on any question takes the
     * expand branch whatever the layout's initial visibility. The flags live only in this
     * instance, so a recreated activity starts with every flag false again.
     */
    private boolean flag1;
    private boolean flag2;
    private boolean flag3;
    private boolean flag4;
    private boolean flag5;
    private boolean flag6;
    private boolean flag7;
    private boolean flag8;
    private boolean flag9;
    private boolean flag10;
    private boolean flag11;
    private boolean flag12;
    private boolean flag13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_faq);
        // ButterKnife.bind must follow setContentView because it looks the bound ids up in the
        // inflated layout. initView also relies on that layout for the title view.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0. Only 3 and 6 change the title, to text_158 and text_159;
            // any other value leaves the layout's title as it is. Example: starting with type 6
            // sets text_159.
            int type = intent.getIntExtra("type", 0);
            if (type == 3) {
                // The title view is not a bound field. It is looked up directly, and only inside
                // the branch that changes it.
                TextView title = (TextView) findViewById(R.id.top_bar_title_text);
                title.setText(getString(R.string.text_158));
            } else if (type == 6) {
                TextView title = (TextView) findViewById(R.id.top_bar_title_text);
                title.setText(getString(R.string.text_159));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Clicks come from the faq_questionN views, which are separate from the ivN icons and mAnswerN
     * texts, plus top_bar_return.
     */
    @OnClick({R.id.faq_question1, R.id.faq_question2, R.id.faq_question3, R.id.faq_question4,
            R.id.faq_question5, R.id.top_bar_return, R.id.faq_question6, R.id.faq_question7,
            R.id.faq_question8, R.id.faq_question9, R.id.faq_question10,
            R.id.faq_question11, R.id.faq_question12, R.id.faq_question13})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.faq_question1:
                // Toggle pattern repeated for every question. When the answer is shown, it is
                // hidden with GONE, so it takes no space, and the jiahao icon is restored.
                // Otherwise it is shown with the jianhao icon. Example: the first tap shows answer
                // 1 and sets flag1 true, and the second hides it and sets flag1 false. Each case
                // touches only its own N, so several answers can be open at once.
                if (flag1) {
                    mAnswer1.setVisibility(View.GONE);
                    iv1.setImageResource(R.mipmap.jiahao);
                    flag1 = false;
                } else {
                    mAnswer1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.mipmap.jianhao);
                    flag1 = true;
                }
                break;
            case R.id.faq_question2:
                if (flag2) {
                    mAnswer2.setVisibility(View.GONE);
                    iv2.setImageResource(R.mipmap.jiahao);
                    flag2 = false;
                } else {
                    mAnswer2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.mipmap.jianhao);
                    flag2 = true;
                }
                break;
            case R.id.faq_question3:
                if (flag3) {
                    mAnswer3.setVisibility(View.GONE);
                    iv3.setImageResource(R.mipmap.jiahao);
                    flag3 = false;
                } else {
                    mAnswer3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.mipmap.jianhao);
                    flag3 = true;
                }
                break;
            case R.id.faq_question4:
                if (flag4) {
                    mAnswer4.setVisibility(View.GONE);
                    iv4.setImageResource(R.mipmap.jiahao);
                    flag4 = false;
                } else {
                    mAnswer4.setVisibility(View.VISIBLE);
                    iv4.setImageResource(R.mipmap.jianhao);
                    flag4 = true;
                }
                break;
            case R.id.faq_question5:
                if (flag5) {
                    mAnswer5.setVisibility(View.GONE);
                    iv5.setImageResource(R.mipmap.jiahao);
                    flag5 = false;
                } else {
                    mAnswer5.setVisibility(View.VISIBLE);
                    iv5.setImageResource(R.mipmap.jianhao);
                    flag5 = true;
                }
                break;
            case R.id.faq_question6:
                if (flag6) {
                    mAnswer6.setVisibility(View.GONE);
                    iv6.setImageResource(R.mipmap.jiahao);
                    flag6 = false;
                } else {
                    mAnswer6.setVisibility(View.VISIBLE);
                    iv6.setImageResource(R.mipmap.jianhao);
                    flag6 = true;
                }
                break;
            case R.id.faq_question7:
                if (flag7) {
                    mAnswer7.setVisibility(View.GONE);
                    iv7.setImageResource(R.mipmap.jiahao);
                    flag7 = false;
                } else {
                    mAnswer7.setVisibility(View.VISIBLE);
                    iv7.setImageResource(R.mipmap.jianhao);
                    flag7 = true;
                }
                break;
            case R.id.faq_question8:
                if (flag8) {
                    mAnswer8.setVisibility(View.GONE);
                    iv8.setImageResource(R.mipmap.jiahao);
                    flag8 = false;
                } else {
                    mAnswer8.setVisibility(View.VISIBLE);
                    iv8.setImageResource(R.mipmap.jianhao);
                    flag8 = true;
                }
                break;
            case R.id.faq_question9:
                if (flag9) {
                    mAnswer9.setVisibility(View.GONE);
                    iv9.setImageResource(R.mipmap.jiahao);
                    flag9 = false;
                } else {
                    mAnswer9.setVisibility(View.VISIBLE);
                    iv9.setImageResource(R.mipmap.jianhao);
                    flag9 = true;
                }
                break;
            case R.id.faq_question10:
                if (flag10) {
                    mAnswer10.setVisibility(View.GONE);
                    iv10.setImageResource(R.mipmap.jiahao);
                    flag10 = false;
                } else {
                    mAnswer10.setVisibility(View.VISIBLE);
                    iv10.setImageResource(R.mipmap.jianhao);
                    flag10 = true;
                }
                break;
            case R.id.faq_question11:
                if (flag11) {
                    mAnswer11.setVisibility(View.GONE);
                    iv11.setImageResource(R.mipmap.jiahao);
                    flag11 = false;
                } else {
                    mAnswer11.setVisibility(View.VISIBLE);
                    iv11.setImageResource(R.mipmap.jianhao);
                    flag11 = true;
                }
                break;
            case R.id.faq_question12:
                if (flag12) {
                    mAnswer12.setVisibility(View.GONE);
                    iv12.setImageResource(R.mipmap.jiahao);
                    flag12 = false;
                } else {
                    mAnswer12.setVisibility(View.VISIBLE);
                    iv12.setImageResource(R.mipmap.jianhao);
                    flag12 = true;
                }
                break;
            case R.id.faq_question13:
                if (flag13) {
                    mAnswer13.setVisibility(View.GONE);
                    iv13.setImageResource(R.mipmap.jiahao);
                    flag13 = false;
                } else {
                    mAnswer13.setVisibility(View.VISIBLE);
                    iv13.setImageResource(R.mipmap.jianhao);
                    flag13 = true;
                }
                break;
            // There is no default case, so an id outside the OnClick list does nothing.
            case R.id.top_bar_return:
                finish();
                break;
        }
    }
}
