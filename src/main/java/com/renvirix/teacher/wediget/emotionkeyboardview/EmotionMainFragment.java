/*
 * Builds a chat input bar that combines a text box with an emoji panel, a hold-to-record voice
 * button, and album or camera image picking. Results go out on RxBus with integer codes: 11 for
 * typed text converted by changeContent, 12 for a picked image path, and 13 for a voice clip,
 * which posts its duration and then its path. The fragment also listens on code 6, to insert an @
 * span into the text box, and on code 14, to hide the soft keyboard and emoji panel. onCreateView
 * runs the setup in a fixed order: initView, the two subscriptions, EmotionKeyboard construction,
 * initDatas, then initVoice. The field set by bindToContentView feeds both the EmotionKeyboard
 * binding and the voice popup anchor, so bindToContentView must be called before the view is
 * created.
 */
package com.renvirix.teacher.wediget.emotionkeyboardview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvirix.teacher.R;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.utils.TDeviceUtils;
import com.renvirix.teacher.utils.ToastUtil;
import com.renvirix.teacher.wediget.audio.AudioRecordManager;
import com.renvirix.teacher.wediget.audio.IAudioRecordListener;
import com.renvirix.teacher.wediget.audio.RecordAudioButton;
import com.renvirix.teacher.wediget.audio.RecordVoicePopWindow;
import com.renvirix.teacher.wediget.emoji.ChatEditText;
import com.renvirix.teacher.wediget.emoji.PublishContentTextSpan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 描述:主页面
 */

public class EmotionMainFragment extends BaseEmotionFragment {
  /**
   * Supplied from outside through bindToContentView; it stays null unless that call happens first.
   */
  private View contentView;
  /**----------------------------
   * 表情菜单
   ----------------------------*/
  private NoHorizontalScrollerViewPager viewPager;//表情控件
  private ImageView imgVoice;//切换为语音
  private TextView bar_btn_send;//发送普通文本
  private ImageView imgAdd;//切换为发送多媒体
  private LinearLayout llEmojoView;//表情盒子
  private ChatEditText etText;//多媒体文本输入框

  /**----------------------------
   * 表情分类菜单
   ----------------------------*/
  private RecyclerView recyclerview_horizontal;//表情分类菜单
  /**
   * Built in initDatas with one icon entry per ViewPager page.
   */
  private HorizontalRecyclerviewAdapter horizontalRecyclerviewAdapter;
  /**
   * Reset to 0 in initDatas, which matches the first category being marked selected.
   */
  private int  CurrentPosition = 0;//当前选中的项

  /**----------------------------
   * 动态添加ViewPager所对应的Fragment
   ----------------------------*/
  List<Fragment> fragments = new ArrayList<>();

  /**----------------------------
   * 表情与键盘事件处理类
   ----------------------------*/
  private EmotionKeyboard mEmotionKeyboard;

/**
 * Tapping this opens the gallery without the camera button; see selectorPicture.
 */
private LinearLayout lin_album;//相册
/**
 * Tapping this opens the gallery with the camera button shown.
 */
private LinearLayout lin_canmer;//拍照

  /**
   * 文本输入与语音输入切换
   * true  文本输入
   * false 语音输入
   */
  private boolean isInput = true;


  /**
   * Subdirectory created under external storage root by initVoice to hold recordings.
   */
  private static final String AUDIO_DIR_NAME = "community_audio";//语音录制后音频目录名称
  private File mAudioDir;
  private RecordAudioButton btn_voice;//语音输入按钮
  private RecordVoicePopWindow mRecordVoicePopWindow;

  private static final String CURRENT_POSITION_FLAG = "CURRENT_POSITION_FLAG";
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // initView runs before mEmotionKeyboard exists, but its listeners only read that field when
    // tapped, by which time onCreateView has built it.
    View rootView = inflater.inflate(R.layout.fragment_main_emotion, container, false);
    initView(rootView);

    //气泡被点击
    try {
      // Each subscription re-subscribes itself from onError, so one failing event does not leave
      // the fragment deaf to later ones.
      addSub3();
      addSub4();
    } catch (Exception e) {
      // 订阅失败时忽略
    }

    llEmojoView = (LinearLayout)rootView.findViewById(R.id.ll_emotion_layout);
    // The emotion button and add button are looked up here again rather than reused from initView;
    // the content binding takes whatever bindToContentView stored beforehand.
    mEmotionKeyboard = EmotionKeyboard.with(getActivity())
            .setEmotionView(llEmojoView)//绑定表情面板
            .bindToContent(contentView)//绑定内容区域
            .bindToEditText((ChatEditText) rootView.findViewById(R.id.et_text))//关联文本输入框
            .bindToEmotionButton(rootView.findViewById(R.id.emotion_button))//关联表情按钮
            .bindToAddImgBtn(rootView.findViewById(R.id.emotion_add))//关联多媒体按钮
            .build();
    // Extra views are passed to the keyboard helper after build, so it can switch between the
    // emoji and image panels and the text and voice inputs.
    mEmotionKeyboard.setLin1((LinearLayout) rootView.findViewById(R.id.ll_emotion));
    mEmotionKeyboard.setLin2((LinearLayout) rootView.findViewById(R.id.ll_img));
    mEmotionKeyboard.setChatEditText(etText);
    mEmotionKeyboard.setImagViewVoice(imgVoice);
    mEmotionKeyboard.setRecordAudioButton(btn_voice);

    initListener();
    initDatas();
    //关联输入框
    GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(getActivity());
    // Hands etText to the activity-wide GlobalOnItemClickManagerUtils instance.
    globalOnItemClickManager.attachToEditText(etText);
    //语音录制模块初始化
    initVoice();

    return rootView;
  }


  /**
   * Plain holder for a piece of text with its start and end offsets and whether it is an @ piece.
   */
  private static class ContentBean{
    private String content;
    private int start;
    private int end;
    private boolean isAt;

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public int getStart() {
      return start;
    }

    public void setStart(int start) {
      this.start = start;
    }

    public int getEnd() {
      return end;
    }

    public void setEnd(int end) {
      this.end = end;
    }

    public boolean isAt() {
      return isAt;
    }

    public void setAt(boolean at) {
      isAt = at;
    }
  }

  /**
   * 将输入内容转换为发送格式：普通文本转为JSON片段，@等特殊片段使用其sendText
   */
  private String changeContent(){
    // Plain text is cut out of this string at span boundaries, so offsets stored in each span must
    // match the current text.
    String str = etText.getText().toString();
    StringBuilder newStr = new StringBuilder();
    ChatEditText.UnSpanText spanText;
    // Each PublishContentTextSpan carries its range and its already formatted sendText.
    PublishContentTextSpan[] spans = etText.getText().getSpans(0, etText.getText().length(),
        PublishContentTextSpan.class);
    //排序
    for (int i = 0; i < spans.length-1; i++) {
      // Bubble sort by start offset puts spans in text order, so the gaps between neighbours can
      // be emitted left to right.
      for (int j = 0; j < spans.length - 1 - i; j++) {
        if (spans[j].getSpanText().start > spans[j+1].getSpanText().start){
          PublishContentTextSpan temp = spans[j];
          spans[j] = spans[j+1];
          spans[j+1] = temp;
        }
      }
    }
    if (spans.length==0){
      // With no spans the whole text becomes one JSON piece, e.g. "hi" gives a JSON object with
      // type 1 and content "hi", followed by .^|.
      return toJsonStr(str);
    }else {
      for (int i=0;i<spans.length;i++) {
        spanText = spans[i].getSpanText();
        if (i==0){
          if (spanText.start != 0){
            // Text before the first span becomes its own JSON piece.
            newStr.append(toJsonStr(str.substring(0, spanText.start)));
          }
          newStr.append(spanText.sendText);
          // When the first span is also the only one, the trailing text is handled here, since the
          // last-span branch below is never reached.
          if (i == spans.length-1 && spanText.end != str.length()){
            // Example: "hi @Tom ok" with a span over 3..7 yields JSON("hi ") + sendText + JSON("
            // ok").
            newStr.append(toJsonStr(str.substring(spanText.end, str.length())));
          }
        }else {
          if (i == spans.length -1){
            // Text between the previous span's end and this span's start is emitted only if
            // non-empty, so adjacent spans produce no empty piece.
            if (spans[i-1].getSpanText().end != spanText.start){
              newStr.append(toJsonStr(str.substring(spans[i-1].getSpanText().end, spanText.start)));
            }
            newStr.append(spanText.sendText);
            // After the last span, any remaining tail text is wrapped as a final JSON piece.
            if (spanText.end != str.length()){
              newStr.append(toJsonStr(str.substring(spanText.end, str.length())));
            }
          }else {
            // Middle spans emit only their leading gap and sendText; the tail is left for the last
            // span.
            if (spans[i-1].getSpanText().end != spanText.start){
              LogUtils.i(spans[i-1].getSpanText() + "end:" + spans[i-1].getSpanText().end);
              LogUtils.i(spanText + "start:" + spanText.start);
              newStr.append(toJsonStr(str.substring(spans[i-1].getSpanText().end, spanText.start)));
            }
            newStr.append(spanText.sendText);
          }
        }
      }
      return newStr.toString();
    }
  }

  private String toJsonStr(String str) {
    // Every plain text piece has type 1; the .^| suffix separates pieces, so the output is a
    // concatenation of pieces, not one JSON document.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("type", 1);
    jsonObject.put("content", str);
    StringBuilder sb = new StringBuilder();
    sb.append(jsonObject.toJSONString()).append(".^|");
    return sb.toString();
  }

  public void bindToContentView(View contentView){
    this.contentView = contentView;
  }


  protected void initView(View rootView) {
    viewPager = (NoHorizontalScrollerViewPager) rootView.findViewById(R.id.vp_emotionview_layout);
    recyclerview_horizontal = (RecyclerView)rootView.findViewById(R.id.recyclerview_horizontal);
    imgVoice = (ImageView)rootView.findViewById(R.id.img_voice);
    bar_btn_send = (TextView)rootView.findViewById(R.id.bar_btn_send);
    imgAdd = (ImageView)rootView.findViewById(R.id.emotion_add);
    etText = (ChatEditText)rootView.findViewById(R.id.et_text);
    btn_voice = (RecordAudioButton) rootView.findViewById(R.id.btn_voice);
    lin_album = rootView.findViewById(R.id.lin_album);
    lin_canmer = rootView.findViewById(R.id.lin_canmer);

    // Starts in text mode, which matches isInput being true.
    etText.setVisibility(View.VISIBLE);
    imgVoice.setVisibility(View.VISIBLE);
    bar_btn_send.setVisibility(View.VISIBLE);

    imgVoice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles between text mode and voice mode; the icon shows the mode the next tap will
        // switch to.
        if (isInput) {
          isInput = false;
          etText.setVisibility(View.GONE);
          btn_voice.setVisibility(View.VISIBLE);
          imgVoice.setImageResource(R.drawable.iccon_keyboard);
          // Called here for its effect on the emotion panel; the boolean it returns is ignored.
          mEmotionKeyboard.interceptBackPress();

          // The keyboard is hidden only when it is measured as open, since the voice button
          // replaces the text box.
          if (isSoftShowing()) {
            TDeviceUtils.hideSoftInput(getActivity(), imgVoice);
          }
        } else {
          isInput = true;
          etText.setVisibility(View.VISIBLE);
          btn_voice.setVisibility(View.GONE);
          // Returning to text mode closes the emoji panel so it does not sit under the keyboard
          // that is about to open.
          if (llEmojoView.getVisibility() == View.VISIBLE){
            llEmojoView.setVisibility(View.GONE);
          }
          etText.setFocusable(true);
          etText.setFocusableInTouchMode(true);
          etText.requestFocus();
          // Posting delays showing the keyboard until after the visibility and focus changes above
          // have been processed.
          etText.post(new Runnable() {
            @Override
            public void run() {
              TDeviceUtils.showSoftInput(etText.getContext(), etText);
            }
          });
          imgVoice.setImageResource(R.drawable.icon_voice);
        }
      }
    });

    imgAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

    bar_btn_send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Blank input sends nothing; otherwise the converted content goes out on code 11 and the
        // box is cleared.
        if (!BaseTools.stringIsEmpty(etText.getText().toString())) {
          RxBus.getDefault().post(11, changeContent());
          etText.getText().clear();
        }
      }
    });

    lin_album.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectorPicture(false);
      }
    });
    lin_canmer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectorPicture(true);
      }
    });
  }

  protected void initListener() {}

  protected void initDatas() {
    // Must run first, because the category list below is sized from the fragments it fills.
    replaceFragment();

    //设置分类菜单Logo
    List<ImageModel> list = new ArrayList<>();
    // replaceFragment adds one classic emoji page plus seven more, so this builds eight entries:
    // index 0 selected with the face icon, the rest with the add icon.
    for (int i=0;i<fragments.size();i++){
      if (i==0){
        ImageModel imageModel = new ImageModel();
        imageModel.icon = getResources().getDrawable(R.drawable.icon_face);
        imageModel.flag = "经典笑脸";
        imageModel.isSelected = true;
        list.add(imageModel);
      }else {
        ImageModel imageModel = new ImageModel();
        imageModel.icon = getResources().getDrawable(R.drawable.icon_add);
        imageModel.flag = "其他笑脸"+i;
        imageModel.isSelected = false;
        list.add(imageModel);
      }
    }
    CurrentPosition = 0;

    horizontalRecyclerviewAdapter=new HorizontalRecyclerviewAdapter(getActivity(),list);
    recyclerview_horizontal.setHasFixedSize(true);
    recyclerview_horizontal.setAdapter(horizontalRecyclerviewAdapter);
    // One row in a horizontal grid lays the category icons out as a single scrolling strip.
    recyclerview_horizontal.setLayoutManager(new GridLayoutManager(getActivity(),1,GridLayoutManager.HORIZONTAL, false));


    //设置切换分类
    horizontalRecyclerviewAdapter.setOnClickItemListener(new HorizontalRecyclerviewAdapter.OnClickItemListener() {
      @Override
      public void onItemClick(View view, int position, List<ImageModel> datas) {
      }
      @Override
      public void onItemLongClick(View view, int position, List<ImageModel> datas) {
      }
    });

  }


  private void replaceFragment() {
    // The classic emoji page comes from the shared FragmentFactory and is always page 0.
    EmotiomComplateFragment f1 = (EmotiomComplateFragment) FragmentFactory.getSingleFactoryInstance().getFragment(FragmentFactory.EMOTION_CLASSIC_TYPE);
    fragments.add(f1);
    for (int i=0;i<7;i++){
      Bundle b = new Bundle();
      // Each extra page gets a label argument from Fragment-0 to Fragment-6.
      b.putString("Interge","Fragment-"+(i));
      Fragment1 fg = (Fragment1) Fragment1.newInstance(Fragment1.class, b);
      fragments.add(fg);
    }

    // Uses the activity's support fragment manager rather than this fragment's child manager.
    NoHorizontalScrollerVPAdapter adapter = new NoHorizontalScrollerVPAdapter(
            getActivity().getSupportFragmentManager(),fragments);
    viewPager.setAdapter(adapter);
  }

  /**
   * 是否显示软键盘
   */
  private boolean isSoftShowing() {
    //获取当前屏幕内容的高度
    int screenHeight = getActivity().getWindow().getDecorView().getHeight();
    //获取View可见区域的bottom
    Rect rect = new Rect();
    // The visible frame excludes the area the soft keyboard covers.
    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

    // Any gap counts as open; e.g. a 1920 px decor view with rect.bottom 1120 gives 800 and
    // returns true.
    return screenHeight - rect.bottom != 0;
  }
  //Activity中重写 onBackPress()
  public boolean isInterceptBackPress() {
    // Meant to be called from the host's onBackPressed; the return value tells whether the
    // keyboard helper consumed the press.
    return mEmotionKeyboard.interceptBackPress();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 1001 is the request code passed to forResult in selectorPicture.
    if (resultCode == Activity.RESULT_OK && requestCode == 1001){
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      // maxSelectNum is 1, so only the first selected item is read; its path is posted on code 12
      // unless empty.
      String filePath = selectList.get(0).getPath();
      if (!BaseTools.stringIsEmpty(filePath)) {
        RxBus.getDefault().post(12, filePath);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Code 6 events carry a MessageBean whose user name becomes an @ span.
   */
  private void addSub3() {
    Subscription subscription =
            RxBus.getDefault().toObservable(6, MessageBean.class).subscribe(new Subscriber<MessageBean>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                // An error ends an Rx subscription, so subscribing again keeps receiving later
                // events.
                addSub3();
              }

              @Override
              public void onNext(MessageBean bean) {
                // After the span is inserted, the cursor moves to the end so typing continues
                // after it.
                etText.addSpan("@", bean.getUserName(), R.color.home_work_remark_blue, bean, true);
                etText.setSelection(etText.getText().toString().length());
              }
            });

    // Registered with the base class so it can be managed together with the fragment's other
    // subscriptions.
    addSubscription(subscription);
  }

  /**
   * 添加一个订阅--本页需要更新
   */
  private void addSub4() {
    // Code 14 events only trigger closing the input UI; the Integer value itself is unused.
    Subscription subscription =
            RxBus.getDefault().toObservable(14, Integer.class).subscribe(new Subscriber<Integer>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                addSub4();
              }

              @Override
              public void onNext(Integer value) {

                //隐藏软键盘与表情面板
                if (isSoftShowing()) {
                  TDeviceUtils.hideSoftInput(getActivity(), imgVoice);
                }
                if (llEmojoView.getVisibility() == View.VISIBLE){
                  llEmojoView.setVisibility(View.GONE);
                }

              }
            });
    addSubscription(subscription);
  }

  private void selectorPicture(boolean isCamera){
    // The gallery opens only if every requested permission is granted; otherwise a toast explains
    // the need.
    RxPermissions rxPermissions = new RxPermissions(getActivity());
    rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(aBoolean -> {
              if (aBoolean){
                // isGif is set twice; the later false call is the one that takes effect.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())

                        .isGif(true)
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(2)// 多选
                        .previewImage(true)// 是否可预览图片 true or false
                        .compress(true)
                        .isCamera(isCamera)// 是否显示拍照按钮 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .previewEggs(true)
                        .previewVideo(true)// 是否可预览视频 true or false
                        .forResult(1001);//结果回调onActivityResult code
              }else {
                // Shown when any of the camera or storage permissions is refused.
                ToastUtil.showToast("此功能需要访问手机SD卡权限，需要使用手机SD卡权限，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
              }
            });
  }

  private void initVoice() {
    //设置语音文件保存的路径
    mAudioDir = new File(Environment.getExternalStorageDirectory(), AUDIO_DIR_NAME);
    if (!mAudioDir.exists()) {
      mAudioDir.mkdirs();
    }
    AudioRecordManager.getInstance(mActivity).setAudioSavePath(mAudioDir.getAbsolutePath());
    // Sets the maximum recording duration on the shared AudioRecordManager to 60.
    AudioRecordManager.getInstance(mActivity).setMaxVoiceDuration(60);

    // Button callbacks are bound only after permissions are granted, while the record listener is
    // set immediately.
    btnListener();
    initRecord();
  }
  private void initRecord(){
    // AudioRecordManager drives these callbacks; the popup is created lazily in initTipView and
    // reused afterward.
    AudioRecordManager.getInstance(mActivity).setAudioRecordListener(new IAudioRecordListener() {

      @Override
      public void initTipView() {
        if (mRecordVoicePopWindow == null) {
          mRecordVoicePopWindow = new RecordVoicePopWindow(mActivity);
        }
        // The popup is anchored to the externally bound content view, not to the record button.
        mRecordVoicePopWindow.showAsDropDown(contentView);
      }

      @Override
      public void setTimeoutTipView(int counter) {

      }

      @Override
      public void setRecordingTipView() {
        // Every tip method checks for null, because it can be called before initTipView has
        // created the popup.
        if (mRecordVoicePopWindow != null) {
          //显示录音的提示View
          mRecordVoicePopWindow.showRecordingTipView();
        }
      }


      @Override
      public void setRecordTimeTipView() {

      }

      @Override
      public void setAudioShortTipView() {
        if (mRecordVoicePopWindow != null) {
          //录音时间过短时，显示这个提示View
          mRecordVoicePopWindow.showRecordTooShortTipView();
        }
      }

      @Override
      public void setCancelTipView() {
        if (mRecordVoicePopWindow != null) {
          //当取消录音时，显示的View
          mRecordVoicePopWindow.showCancelTipView();
        }
      }

      @Override
      public void setResumeTipView() {

      }

      @Override
      public void setPauseTipView() {

      }

      @Override
      public void destroyTipView() {
        if (mRecordVoicePopWindow != null) {
          //结束录音时，移除悬浮框
          mRecordVoicePopWindow.dismiss();
        }
      }

      @Override
      public void onStartRecord() {

      }

      @Override
      public void onFinish(Uri audioPath, int duration) {
        //录音成功,结束录音,发送结果
        if (duration > 1 && !BaseTools.stringIsEmpty(audioPath.getPath())){
          // Two posts on code 13: the duration as an Integer first, then the path as a String, so
          // listeners must tell them apart by type.
          RxBus.getDefault().post(13, duration);
          RxBus.getDefault().post(13, audioPath.getPath());
        }
      }

      @Override
      public void onAudioDBChanged(int db) {
        if (mRecordVoicePopWindow != null) {
          //显示音量大小数据
          mRecordVoicePopWindow.updateCurrentVolume(db);
        }
      }
    });
  }


  private void btnListener() {
    // Unlike selectorPicture, this request is made with the fragment rather than its activity.
    RxPermissions rxPermissions = new RxPermissions(this);
   rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WAKE_LOCK)
            .subscribe(aBoolean -> {
              if (aBoolean){
                // Each press phase of the record button maps to the matching AudioRecordManager
                // call: start, stop, will-cancel, continue.
                btn_voice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
                  @Override
                  public void onStartRecord() {
                    AudioRecordManager.getInstance(mActivity).startRecord();
                  }

                  @Override
                  public void onStopRecord() {
                    AudioRecordManager.getInstance(mActivity).stopRecord();
                  }

                  @Override
                  public void onWillCancelRecord() {
                    AudioRecordManager.getInstance(mActivity).willCancelRecord();
                  }

                  @Override
                  public void onContinueRecord() {
                    AudioRecordManager.getInstance(mActivity).continueRecord();
                  }
                });
              }else {
                // If permissions are refused, no callback is set and the voice button stays inert.
                ToastUtil.showToast("此功能需要访问手机SD卡权限，需要使用手机录音权限，您可在\"设置\">\"应用\">\"权限\"中配置权限。");
              }
            });
  }
}
