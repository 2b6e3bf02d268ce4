package com.priroria.power.shudian.ui.setting.help;

import butterknife.BindView;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.CustomExpandableListView;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.QuestionContract;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.question.CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto;
import com.priroria.power.shudian.presenter.CommonQuestionPresenter;
import com.priroria.power.shudian.ui.setting.help.expandable.HelpExpandableAdapter;
import com.priroria.power.shudian.util.ToastHelper;

import java.util.List;

/**
 * 帮助中心：常见问题列表，点开问题显示答案
 */
public class HelpCenterActivity extends BaseActivity<CommonQuestionPresenter> implements QuestionContract.View {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.elv_help_center)
    CustomExpandableListView elvHelp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectHelpCenterActivity(this);
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(v -> finish());
        presenter.loadQuestions();
    }

    /**
     * 每个问题是一组，它的答案是组里唯一的一行
     */
    @Override
    public void showQuestionList(CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto result) {
        if (result.getCode() != 0) {
            ToastHelper.showShortToast(result.getMsg());
            return;
        }
        List<CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto.GlobalConfigCommonQuestionResponseDto> questions = result.getData();
        if (questions == null) {
            return;
        }
        String[] groups = new String[questions.size()];
        String[][] children = new String[questions.size()][];
        for (int i = 0; i < questions.size(); i++) {
            groups[i] = questions.get(i).getQuestion();
            children[i] = new String[]{questions.get(i).getAnswer()};
        }
        elvHelp.setAdapter(new HelpExpandableAdapter(context, groups, children));
    }

    /**
     * 本界面不请求（loadQuestionConfig）
     */
    @Override
    public void showQuestionConfig(GlobalConfigResponseDto result) {
    }

    /**
     * 本界面不请求（authFindValueByKey）
     */
    @Override
    public void showQuestionTitle(GlobalConfigResponseDto result) {
    }

    /**
     * 本界面不请求（loadQuestionDetail）
     */
    @Override
    public void showQuestionDetail(GlobalConfigResponseDto result) {
    }
}
