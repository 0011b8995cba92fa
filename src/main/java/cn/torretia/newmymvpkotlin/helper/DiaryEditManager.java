/*
 * Connects a RichTextEditor to DiaryBean storage for one activity. loadDataSync splits stored HTML
 * at image tags on an IO thread and appends each piece to the editor on the main thread, restoring
 * fonts, the alignment icon and images; insertImagesSync compresses picked images into the cache
 * directory and inserts their paths. getEditData and getDiaryBeanFromData go the other way,
 * rebuilding HTML from the editor, the latter also deriving title, first-image thumbnail, date and
 * background. Running subscriptions are kept in fields so onDestory can cancel them, and
 * imageInsertedNum counts images added by both loading and insertion.
 */
package cn.torretia.newmymvpkotlin.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;
import cn.torretia.newmymvpkotlin.config.MyConstant;
import cn.torretia.newmymvpkotlin.tool.BitmapUtils;
import cn.torretia.newmymvpkotlin.tool.dairy.FileUtils;
import cn.torretia.newmymvpkotlin.tool.GraphicUtils;
import cn.torretia.newmymvpkotlin.tool.StringUtils;

import com.rx.img.bean.Image;
import com.sendtion.xrichtext.EditInfo;
import com.sendtion.xrichtext.Font;
import com.sendtion.xrichtext.RichTextEditor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DiaryEditManager {

    /**
     * Font of the last text fragment loaded, reused for the trailing empty line and returned by
     * getCurFont; null when that fragment had no font markup.
     */
    Font curFont;

    private int screenWidth, screenHeight;
    private ProgressDialog insertDialog;
    private Disposable subsLoading;
    private Disposable subsInsert;
    private final static int cutTitleLength = 20;  //手动截取字符串长度
    Activity activity;
    RichTextEditor editor;
    /**
     * True when the most recent loaded fragment was an image; read in onComplete of the load.
     */
    boolean isImageLast = false;
    /**
     * Set by getDiaryBeanFromData when it writes a new thumbnail or changes bean fields.
     */
    boolean isOtherChanged = false;
    /**
     * Incremented for each inserted or loaded image.
     */
    public int imageInsertedNum = 0;

    /**
     * Written into the bean as its create date by getDiaryBeanFromData.
     */
    String curTime;

    public DiaryEditManager(Activity activity, RichTextEditor editor, String curTime) {
        this.activity = activity;
        this.editor = editor;
        //初始化进度条
        initialProcessDialog();
        // Screen size bounds the compression of inserted images and of the thumbnail.
        screenWidth = GraphicUtils.getScreenWidth(activity);
        screenHeight = GraphicUtils.getScreenHeight(activity);
        this.curTime = curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    /**
     * Disposes both streams and closes the progress dialog; calling it again does nothing more.
     */
    public void onDestory(){
        if (subsLoading != null && !subsLoading.isDisposed()) {
            subsLoading.dispose();
        }
        if (subsInsert != null && !subsInsert.isDisposed()) {
            subsInsert.dispose();
        }
        // insertDialog is created in the constructor, so it is never null here.
        insertDialog.dismiss();
    }

    public Font getCurFont() {
        return curFont;
    }

    /**
     * 初始化加载进度框
     */
    private void initialProcessDialog() {
        insertDialog = new ProgressDialog(activity);
        insertDialog.setMessage("正在插入图片...");
        // Touching outside only closes the dialog; the insertion stream keeps running.
        insertDialog.setCanceledOnTouchOutside(true);
    }

    public boolean isOtherChanged() {
        return isOtherChanged;
    }

    /**
     * 把EditText和ImageView的数据拼成Html文本
     * @return
     */
    public String getEditData() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Blocks are walked in editor order: text blocks go in unchanged and image blocks
            // become img tags, so loadDataSync can later split the result at those tags.
            List<RichTextEditor.EditData> editList = editor.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    stringBuilder.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    stringBuilder.append("<img src=\"")
                            .append(itemData.imagePath)
                            .append("\"/>");
                }
            }
        } catch (Exception e) {
            // On failure the blocks already appended are still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void insertImagesSync(final List<Image> images) {
        // The dialog is shown on the calling thread before the work is scheduled, so this is
        // called from the main thread.
        insertDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    editor.measure(0, 0);
                    // Runs on an IO thread; each image is compressed, saved and its path emitted
                    // before the next is read, keeping the picked order.
                    for (Image image : images) {
                        imageInsertedNum++;
                        Bitmap smallBitmap = BitmapUtils.getSmallBitmap(image.path, screenWidth, screenHeight,false);  //压缩图片
                        // The millisecond timestamp keeps batches apart, the running number the
                        // images of one batch.
                        String imagePath = BitmapUtils.saveToSdCard(FileUtils.getCachePicPath(activity) + System.currentTimeMillis() + "-" + imageInsertedNum, smallBitmap);
                        emitter.onNext(imagePath);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Images emitted before the failure stay inserted; the remaining ones are
                    // skipped.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subsInsert = d;
                    }

                    @Override
                    public void onNext(String imgPath) {
                        // Runs on the main thread, where the editor view may be changed.
                        editor.insertImage(imgPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed on both error and completion, so the dialog closes whichever
                        // way the stream ends.
                        if (insertDialog != null) {
                            insertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        //图片全部插入完毕
                        if (insertDialog != null) {
                            insertDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 同步方式加载blog数据进行显示<br>
     */
    public void loadDataSync(final String html, ImageView imgAlignment) {
        // Reset so that only fragments of this load decide whether a trailing empty line is added.
        isImageLast = false;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                //在新线程中执行
                showEditData(emitter, html);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subsLoading = d;
                    }

                    @Override
                    public void onNext(String text) {
                        try {
                            if (editor != null) {
                                // A fragment counts as an image when it contains both "<img" and
                                // "src="; its path is appended at the editor's last index.
                                if (text.contains("<img") && text.contains("src=")) {
                                    imageInsertedNum++;
                                    String imagePath = StringUtils.getImgSrc(text); //imagePath是图片路径
                                    editor.addImageViewAtIndex(editor.getLastIndex(), imagePath);
                                    isImageLast = true;
                                } else {
                                    isImageLast = false;
                                    // Fragments wrapped in font markup are parsed into content
                                    // plus size, color and gravity; the alignment icon follows
                                    // that gravity, and a gravity other than the three handled
                                    // values leaves the icon unchanged.
                                    if (text.contains("<font") && text.contains("font>")) {  //处理选中的字体
                                        EditInfo editInfo = StringUtils.getEditInfoFormSrc(text); //把显示在编辑页面的html文本转化成EditInfo
                                        curFont = new Font(editInfo.size, editInfo.color, editInfo.gravity);
                                        //上面就是解析字体样式和位置相关代码
                                        editor.addEditTextAtIndex(editor.getLastIndex(), editInfo.content, curFont);
                                        if (curFont != null) {
                                            if (curFont.gravity == Gravity.LEFT) {
                                                imgAlignment.setImageResource(R.mipmap.icon_xzdqq);
                                            } else if (curFont.gravity == Gravity.CENTER) {
                                                imgAlignment.setImageResource(R.mipmap.icon_jizhdqq);
                                            } else if (curFont.gravity == (Gravity.TOP | Gravity.RIGHT)) {
                                                imgAlignment.setImageResource(R.mipmap.icon_xyydqq);
                                            }
                                        }
                                    } else {
                                        // Plain text clears curFont, so a later trailing line gets
                                        // no style.
                                        curFont = null;
                                        editor.addEditTextAtIndex(editor.getLastIndex(), text, null);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            // Caught per fragment, so one bad fragment does not stop the ones
                            // after it.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // When an image is the last fragment, an empty text box in the current
                        // font is added so there is a place to keep typing below it.
                        if (editor != null && isImageLast) {  //光标移动到底
                            editor.addEditTextAtIndex(editor.getLastIndex(), "", curFont);
                        }

                    }
                });

    }


    /**
     * 修改widget建造的Diary
     *
     * @param dbDiaryBean
     * @param background
     * @return
     */
    public DiaryBean getDiaryBeanFromData(DiaryBean dbDiaryBean, String background) {
        // Content HTML is rebuilt as in getEditData, while tempStr collects only the plain content
        // of text blocks for the title.
        isOtherChanged = false;
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder tempStr = new StringBuilder();
        String firstPath = "";

        isDiffBackground(dbDiaryBean, background);
        try {
            List<RichTextEditor.EditData> editList = editor.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    stringBuilder.append(itemData.inputStr);
                    String str = StringUtils.getEditInfoFormSrc(itemData.inputStr).content;
                    tempStr.append(str);
                } else if (itemData.imagePath != null) {
                    // Only the first image yields a thumbnail, stored next to it with "small"
                    // appended to its path; if the bean already names that file it is reused,
                    // otherwise a new one is written and isOtherChanged is set.
                    if (TextUtils.isEmpty(firstPath)) {
                        if (dbDiaryBean.getFirstImagePath() != null && dbDiaryBean.getFirstImagePath().equals(itemData.imagePath + "small")) {
                            firstPath = dbDiaryBean.getFirstImagePath();

                        } else {
                            Bitmap smallBitmap = BitmapUtils.getSmallBitmap(itemData.imagePath, screenWidth, screenHeight, false);

                            firstPath = BitmapUtils.saveToSdCard(itemData.imagePath + "small", smallBitmap);
                            isOtherChanged = true;
                        }

                    }
                    stringBuilder.append("<img src=\"")
                            .append(itemData.imagePath)
                            .append("\"/>");
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no image firstPath stays empty, which replaces any stored thumbnail path.
        dbDiaryBean.setFirstImagePath(firstPath);
        dbDiaryBean.setContent(stringBuilder.toString());
        //处理标题：
        String tempS = tempStr.toString();
        // Title example: 25 characters of text give the first 20, trimmed; no text at all gives
        // "图片"; otherwise the whole text is trimmed.
        if (tempS.length() > cutTitleLength) {  //手动截取字符串
            dbDiaryBean.setTitle(tempS
                    .substring(0, cutTitleLength)
                    .trim());
        } else if (tempStr.length() == 0) {   //可能只有图片
            dbDiaryBean.setTitle("图片");
        } else {
            dbDiaryBean.setTitle(tempS.trim());
        }

        dbDiaryBean.setCreateDate(curTime);
        // The background is replaced only when the new one is non-empty and either none was stored
        // or it differs from the stored one.
        if (isDiffBackground(dbDiaryBean, background)) dbDiaryBean.setBackground(background);
        isOtherChanged = true;  //设置的属性值变化
        return dbDiaryBean;
    }

    private boolean isDiffBackground(DiaryBean dbDiaryBean, String background) {
        // A null or empty new background gives false, so the stored one is kept.
        return dbDiaryBean.getBackground() == null && !TextUtils.isEmpty(background) ||
                (dbDiaryBean.getBackground() != null && !TextUtils.isEmpty(background) && !dbDiaryBean.getBackground().equals(background));
    }

    public boolean isVipBackground(String background) {
        boolean isVip = false;
        
        boolean isVipName=false;
        // background must be non-null, since equals is called on it; it is a VIP name when it
        // equals the name at any VIP index.
        for (int i : MyConstant.vipIndexes) {
            String vipBackgroundName = MyConstant.backgroundNames[i];
            if (background.equals(vipBackgroundName)) {
                isVipName=true;
                break;
            }
        }
        // A VIP background counts only for non-members (status other than "2").
        if (!"2".equals(AppClient.userData.getStatus())&&isVipName) {
            isVip=true;
        }
        return isVip;
    }

    /**
     * 分段处理Html文本，然后发送给onNext；
     * @param html
     */
    protected void showEditData(ObservableEmitter<String> emitter, String html) {
        try {
            // Splitting at image tags yields pieces that are either an image tag or the text
            // between tags, emitted in document order.
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // If splitting throws, no fragment is emitted and the stream ends in onError.
            emitter.onError(e);
        }
    }

}
