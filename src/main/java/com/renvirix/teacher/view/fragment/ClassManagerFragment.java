/*
 * Shows a teacher's classes as sticky sections grouped by year-class type, narrowed by five
 * filters: year, course type, grade, class level and campus. onActivityCreated reads MainData from
 * the arguments, wires the view model and requests the filter options and the campus list. The
 * navigator callbacks build a wheel picker for each filter once its options arrive. Each picker
 * choice writes one filter string and calls orderBy, which re-queries filterClass with all five
 * values; getClassSuccess then rebuilds the sections. Tapping a row child that has unrevised
 * homework asks for camera and storage permissions and then opens the correction activity with
 * that bean.
 */
package com.renvirix.teacher.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseFragment;
import com.renvirix.teacher.databinding.FragmentClassManagerBinding;
import com.renvirix.teacher.entity.BranchSchoolBean;
import com.renvirix.teacher.entity.ClassManagerBean;
import com.renvirix.teacher.entity.FilterBean;
import com.renvirix.teacher.entity.MainData;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.view.activity.HomeWorkCorrectActivity;
import com.renvirix.teacher.view.adapter.SectionAdapter;
import com.renvirix.teacher.view.widget.SectionHeader;
import com.renvirix.teacher.viewModel.home.ClassManagerViewModel;
import com.renvirix.teacher.viewModel.home.HomeNavigator;
import com.renvirix.teacher.wediget.view.TipsDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ClassManagerFragment extends BaseFragment<FragmentClassManagerBinding> implements HomeNavigator.ClassNavigator {
    /**
     * View model that sends the requests and reports each result back through the ClassNavigator
     * callbacks this fragment implements.
     */
    private ClassManagerViewModel classModel;
    /**
     * Taken from the "data" argument; its id is the first argument of every filterClass query and
     * its branch school id scopes the campus list.
     */
    private MainData mainData;
    /**
     * The five pickers stay null until their option lists arrive, which is why each header click
     * handler checks for null before calling show.
     */
    private OptionsPickerView yearPick;
    private OptionsPickerView typePick;
    private OptionsPickerView gradePick;
    private OptionsPickerView classPick;
    private OptionsPickerView schoolPick;
    private FilterBean filterBean;
    private List<BranchSchoolBean> schoolBeanList = new ArrayList<>();
    /**
     * An empty string means no filter on that criterion; each picker sets its field back to ""
     * when row 0, the inserted "全部" entry, is chosen or its cancel button is pressed.
     */
    private String year = "";//学年
    private String type = "";//课程类型
    private String grade = "";//年级
    private String classLevel = "";//班型
    private String school = "";//校区
    private List<ClassManagerBean> mList = new ArrayList<>();
    /**
     * Loading dialog shown only just before the correction activity opens; it is dismissed in
     * onStop or when a class list arrives.
     */
    private QMUITipDialog tipsDialog;

    @Override
    public int setContent() {
        return R.layout.fragment_class_manager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The assert acts only when assertions are enabled; otherwise missing arguments fail with
        // a NullPointerException once mainData is dereferenced.
        assert bundle != null;
        mainData = (MainData) bundle.getSerializable("data");
        classModel = ViewModelProviders.of(this).get(ClassManagerViewModel.class);
        // The navigator must be set before the two requests below so their success and failure
        // callbacks reach this fragment.
        classModel.setNavigator(this);


        // The filter options and the campus list come from two separate requests, so their
        // callbacks can arrive in either order.
        classModel.getFilterValue(mainData.getId());
        classModel.getSchoolFilter(mainData.getBranch_school_id());
        tipsDialog = TipsDialog.createLoadingDialog(mContext);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter == null) {
            initStickyLayout();
            mAdapter = createAdapter();
            // loadMore and onItemClick do nothing; onItemLongClick returns true, so long presses
            // count as handled.
            mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<SectionHeader, ClassManagerBean>() {

                @Override
                public void loadMore(QMUISection<SectionHeader, ClassManagerBean> section, boolean loadMoreBefore) {

                }

                @Override
                public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {

                }

                @Override
                public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                    return true;
                }
            });
            // A click on a child view inside a row hands that row's bean to start, which decides
            // whether correction can open.
            mAdapter.setOnItemChildClickListener((type, bean, position) -> {
                start(bean);
            });
            bindingView.sectionLayout.setAdapter(mAdapter, true);

        }
        classModel.filterClass(mainData.getId(), year, type, grade, classLevel, school);
        bindingView.smRefresh.setOnRefreshListener(refreshLayout -> {
            classModel.filterClass(mainData.getId(), year, type, grade, classLevel, school);
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void start(ClassManagerBean bean) {
        if (BaseTools.stringIsEmpty(bean.getUnrevise()) || "0".equals(bean.getUnrevise())) {
            ToastUtil.showToast("暂无作业可批改");
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // The loading dialog is shown before the activity starts; onStop
                            // dismisses it once this fragment is no longer visible.
                            showDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean);
                            HomeWorkCorrectActivity.loadActivity(bundle);
                        } else {
                            TDeviceUtils.getAppDetailSettingIntent(mActivity, "此功能需要访问手机SD卡权限", "\"示例学堂\"需要使用手机SD卡权限，您是否同意，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
                        }

                    });
        }
    }

    @Override
    public void onStop() {
        // Dismissing here keeps the loading dialog opened by start from still showing when the
        // user comes back.
        super.onStop();
        dismissDialog();
    }

    @Override
    public void getClassSuccess(List<ClassManagerBean> list) {
        dismissDialog();
        mList.clear();
        mList.addAll(list);
        bindingView.smRefresh.finishRefresh();
        initData(mList);

    }

    private void dismissDialog() {
        // The isShowing and isDetached checks make a late callback or a second call do nothing
        // instead of touching a dialog that is gone.
        if (tipsDialog != null && tipsDialog.isShowing() && !isDetached()) {
            tipsDialog.dismiss();
        }
    }

    private void showDialog() {
        if (tipsDialog != null && !tipsDialog.isShowing() && !isDetached()) {
            tipsDialog.show();
        }
    }

    @Override
    public void getClassFailure(int code, String msg) {
        ToastUtil.showToast(msg);
        dismissDialog();
        bindingView.smRefresh.finishRefresh();
    }

    @Override
    public void getFilterValueSuccess(FilterBean bean) {
        filterBean = bean;
        filterListener();

        initYearPicker(filterBean.getYEAR());
        initTypePicker(filterBean.getCOURSE_TYPE());
        initGradePicker(filterBean.getGRADE());
        initClassPicker(filterBean.getCLASS_LEVEL());
    }

    @Override
    public void getSchoolFilterFailure(int code, String msg) {

    }

    @Override
    public void getFilterValueFailure(int code, String msg) {

    }

    @Override
    public void getSchoolFilterSuccess(List<BranchSchoolBean> list) {
        schoolBeanList.clear();
        schoolBeanList.addAll(list);
        initSchoolPicker(schoolBeanList);

    }

    /**
     * Each header opens its own picker only after that picker has been built.
     */
    private void filterListener() {
        bindingView.llManager.llYear.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (filterBean != null && yearPick != null) {
                    yearPick.show();
                }
            }
        });
        bindingView.llManager.llTeamType.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (filterBean != null && typePick != null) {
                    typePick.show();
                }
            }
        });
        bindingView.llManager.llGrade.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (filterBean != null && gradePick != null) {
                    gradePick.show();
                }
            }
        });
        bindingView.llManager.llClassLevel.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (filterBean != null && classPick != null) {
                    classPick.show();
                }
            }
        });
        bindingView.llManager.llSchoolType.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (schoolBeanList != null && schoolPick != null) {
                    schoolPick.show();
                }
            }
        });
    }

    /**
     * Casts to ArrayList, so any other List type throws ClassCastException. The "全部" entry goes in
     * at index 0 of the very list passed in, so row k maps to list index k. For server years [A,
     * B], the list becomes [全部, A, B]; choosing row 2 sets year to B's id and the header to B's
     * text, and row 0 clears the filter.
     */
    private void initYearPicker(List list) {
        ArrayList<FilterBean.YEARBean> ageList = (ArrayList<FilterBean.YEARBean>) list;
        FilterBean.YEARBean initBean = new FilterBean.YEARBean();
        initBean.setText("全部");
        ageList.add(0, initBean);
        // This listener runs when the custom submit button calls returnData, not when the wheel
        // merely scrolls.
        yearPick = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            FilterBean.YEARBean bean = ageList.get(options1);
            year = options1 == 0 ? "" : bean.getId();
            if (options1 == 0) {
                bindingView.llManager.tvYear.setText("年度");
            } else {
                bindingView.llManager.tvYear.setText(bean.getText());
            }
            orderBy();

        })
                .setLayoutRes(R.layout.pop_window_filter_pick, v -> {
                    TextView cancel = v.findViewById(R.id.tv_cancel);
                    TextView view = v.findViewById(R.id.tv_title);
                    TextView submit = v.findViewById(R.id.tv_submit);
                    submit.setOnClickListener(v1 -> {
                        yearPick.returnData();
                        yearPick.dismiss();
                    });

                    cancel.setOnClickListener(v12 -> {
                        year = "";
                        yearPick.setSelectOptions(0);
                        orderBy();
                        yearPick.dismiss();
                        bindingView.llManager.tvYear.setText("年度");
                    });
                })
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .setLineSpacingMultiplier(2.0f)
                .build();

        // The wheel shows the list with the inserted row, so its positions match the indexes used
        // in the selection listener.
        yearPick.setPicker(ageList);
    }

    /**
     * Same pattern as the year picker, for course type: row 0 or cancel clears type and restores
     * the "类型" label, and any other row stores that entry's id.
     */
    private void initTypePicker(List list) {

        ArrayList<FilterBean.COURSETYPEBean> ageList = (ArrayList<FilterBean.COURSETYPEBean>) list;
        FilterBean.COURSETYPEBean initBean = new FilterBean.COURSETYPEBean();
        initBean.setText("全部");
        ageList.add(0, initBean);
        typePick = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            FilterBean.COURSETYPEBean bean = ageList.get(options1);
            if (options1 == 0) {
                type = "";
                bindingView.llManager.tvTeamType.setText("类型");
            } else {
                type = bean.getId();
                bindingView.llManager.tvTeamType.setText(bean.getText());
            }
            orderBy();
        })
                .setLayoutRes(R.layout.pop_window_filter_pick, v -> {
                    TextView cancel = v.findViewById(R.id.tv_cancel);
                    TextView view = v.findViewById(R.id.tv_title);
                    TextView submit = v.findViewById(R.id.tv_submit);
                    submit.setOnClickListener(v1 -> {
                        typePick.returnData();
                        typePick.dismiss();
                    });

                    cancel.setOnClickListener(v12 -> {
                        type = "";
                        typePick.setSelectOptions(0);
                        orderBy();
                        typePick.dismiss();
                        bindingView.llManager.tvTeamType.setText("类型");
                    });
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .setLineSpacingMultiplier(2.0f)
                .build();

        typePick.setPicker(ageList);

    }

    /**
     * Same pattern for grade: row 0 or cancel clears grade and shows "年级"; any other row stores
     * the chosen entry's id and text.
     */
    private void initGradePicker(List list) {

        ArrayList<FilterBean.GRADEBean> ageList = (ArrayList<FilterBean.GRADEBean>) list;
        FilterBean.GRADEBean initBean = new FilterBean.GRADEBean();
        initBean.setText("全部");
        ageList.add(0, initBean);
        gradePick = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            FilterBean.GRADEBean bean = ageList.get(options1);
            if (options1 == 0) {
                grade = "";
                bindingView.llManager.tvGrade.setText("年级");
            } else {
                grade = bean.getId();
                bindingView.llManager.tvGrade.setText(bean.getText());
            }
            orderBy();
        })
                .setLayoutRes(R.layout.pop_window_filter_pick, v -> {
                    TextView cancel = v.findViewById(R.id.tv_cancel);
                    TextView view = v.findViewById(R.id.tv_title);
                    TextView submit = v.findViewById(R.id.tv_submit);
                    submit.setOnClickListener(v1 -> {
                        gradePick.returnData();
                        gradePick.dismiss();
                    });

                    cancel.setOnClickListener(v12 -> {
                        bindingView.llManager.tvGrade.setText("年级");
                        grade = "";
                        gradePick.setSelectOptions(0);
                        orderBy();
                        gradePick.dismiss();
                    });
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .setLineSpacingMultiplier(2.0f)
                .build();

        gradePick.setPicker(ageList);

    }

    /**
     * Same pattern for class level: row 0 or cancel clears classLevel and shows "班型".
     */
    private void initClassPicker(List list) {

        ArrayList<FilterBean.CLASSLEVELBean> ageList = (ArrayList<FilterBean.CLASSLEVELBean>) list;
        FilterBean.CLASSLEVELBean initBean = new FilterBean.CLASSLEVELBean();
        initBean.setText("全部");
        ageList.add(0, initBean);
        classPick = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            FilterBean.CLASSLEVELBean bean = ageList.get(options1);
            if (options1 == 0) {
                classLevel = "";
                bindingView.llManager.tvClassLevel.setText("班型");
            } else {
                classLevel = bean.getId();
                bindingView.llManager.tvClassLevel.setText(bean.getText());
            }
            orderBy();
        })
                .setLayoutRes(R.layout.pop_window_filter_pick, v -> {
                    TextView cancel = v.findViewById(R.id.tv_cancel);
                    TextView view = v.findViewById(R.id.tv_title);
                    TextView submit = v.findViewById(R.id.tv_submit);
                    submit.setOnClickListener(v1 -> {
                        classPick.returnData();
                        classPick.dismiss();
                    });

                    cancel.setOnClickListener(v12 -> {
                        bindingView.llManager.tvClassLevel.setText("班型");
                        classLevel = "";
                        classPick.setSelectOptions(0);
                        orderBy();
                        classPick.dismiss();
                    });
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .setLineSpacingMultiplier(2.0f)
                .build();

        classPick.setPicker(ageList);

    }

    /**
     * Same pattern for campus. The list received here is the schoolBeanList field, so the inserted
     * "全部" row also sits in that field. Row 0 or cancel clears school and shows "校区".
     */
    private void initSchoolPicker(List list) {

        ArrayList<BranchSchoolBean> ageList = (ArrayList<BranchSchoolBean>) list;
        BranchSchoolBean initBean = new BranchSchoolBean();
        initBean.setText("全部");
        ageList.add(0, initBean);
        schoolPick = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            BranchSchoolBean bean = ageList.get(options1);

            school = options1 == 0 ? "" : bean.getId();
            if (options1 == 0) {
                bindingView.llManager.tvSchool.setText("校区");
            } else {
                bindingView.llManager.tvSchool.setText(bean.getText());
            }
            orderBy();
        })
                .setLayoutRes(R.layout.pop_window_filter_pick, v -> {
                    TextView cancel = v.findViewById(R.id.tv_cancel);
                    TextView view = v.findViewById(R.id.tv_title);
                    TextView submit = v.findViewById(R.id.tv_submit);
                    submit.setOnClickListener(v1 -> {
                        schoolPick.returnData();
                        schoolPick.dismiss();
                    });

                    cancel.setOnClickListener(v12 -> {
                        bindingView.llManager.tvSchool.setText("校区");
                        school = "";
                        schoolPick.setSelectOptions(0);
                        orderBy();
                        schoolPick.dismiss();
                    });
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .setSelectOptions(0)
                .setLineSpacingMultiplier(2.0f)
                .build();

        schoolPick.setPicker(ageList);

    }

    /**
     * Touches all five pickers, so it can run only after both option responses have built them. It
     * clears the values and labels but does not call orderBy, so the list on screen is not
     * re-queried.
     */
    private void initFilterAll() {
        type = "";
        typePick.setSelectOptions(0);
        bindingView.llManager.tvTeamType.setText("类型");
        year = "";
        yearPick.setSelectOptions(0);
        bindingView.llManager.tvYear.setText("年度");
        bindingView.llManager.tvGrade.setText("年级");
        grade = "";
        gradePick.setSelectOptions(0);
        bindingView.llManager.tvClassLevel.setText("班型");
        classLevel = "";
        classPick.setSelectOptions(0);
        bindingView.llManager.tvSchool.setText("校区");
        school = "";
        schoolPick.setSelectOptions(0);
    }

    /**
     * Sends the same query as onResume and pull-to-refresh, with "" for every criterion that has
     * no filter.
     */
    private void orderBy() {

        classModel.filterClass(mainData.getId(), year, type, grade, classLevel, school);


    }

    //initStickyLayout
    protected SectionAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Must run before the adapter is attached in onResume so the RecyclerView has a layout
     * manager.
     */
    protected void initStickyLayout() {
        mLayoutManager = createLayoutManager();
        bindingView.sectionLayout.setLayoutManager(mLayoutManager);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Rows generated by default get full width and wrap-content height.
        return new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
    }

    protected SectionAdapter createAdapter() {
        return new SectionAdapter();
    }

    //initData
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 999) {
                List<ClassManagerBean> list = (List<ClassManagerBean>) msg.getData().getSerializable("list");
                initData(list);
            }
        }
    };

    /**
     * A new section opens each time an item's type differs from the title of the last opened
     * section, so the input is expected to be ordered by type. For types [X, X, Y], this gives
     * section X with 2 items and section Y with 1 item. Because title starts empty, an item whose
     * type is empty never opens a section.
     */
    private void initData(List<ClassManagerBean> filterList) {
        ArrayList<QMUISection<SectionHeader, ClassManagerBean>> list = new ArrayList<>();
        String title = "";
        for (int i = 0; i < filterList.size(); i++) {
            if (!title.equals(filterList.get(i).getYearClassType())) {
                title = filterList.get(i).getYearClassType();
                list.add(createSection(title, false, filterList));
            }
        }
        mAdapter.setData(list, false);
    }

    /**
     * Collects every item in the whole list whose type equals the header, so each section costs a
     * full pass over the list. The caller passes false for isFold, so sections start expanded.
     */
    private QMUISection<SectionHeader, ClassManagerBean> createSection(String headerText, boolean isFold, List<ClassManagerBean> filterList) {
        SectionHeader header = new SectionHeader(headerText);
        ArrayList<ClassManagerBean> contents = new ArrayList<>();
        for (int i = 0; i < filterList.size(); i++) {
            if (headerText.equals(filterList.get(i).getYearClassType())) {
                contents.add(filterList.get(i));
            }
        }
        // the section has no further data to load after its items
        QMUISection<SectionHeader, ClassManagerBean> section = new QMUISection<>(header, contents, isFold);
        section.setExistAfterDataToLoad(false);
        return section;
    }

}
