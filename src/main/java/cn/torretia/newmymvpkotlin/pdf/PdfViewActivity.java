/*
 * Shows a PDF file in the PDFView widget, taking its path from the "pdf_path" intent extra, and
 * offers back and share buttons. initializeView reads the extra into path and initData loads it,
 * so initData relies on initializeView having run first; without a path, it only shows a toast.
 * Sharing is open only to users whose status is "2", and everyone else is sent to VipActivity.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.VipActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.tool.MyUtils;
import cn.torretia.newmymvpkotlin.tool.ShareUitls;
import cn.torretia.newmymvpkotlin.tool.dairy.FileUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

public class PdfViewActivity extends MyBaseAppActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    @BindView(R.id.img_nav_share)
    ImageView navShare;
    @BindView(R.id.img_nav_back)
    ImageView navBack;
    String path;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Holds the last page reported by onPageChanged; loading starts there, which is 0 the first
     * time.
     */
    Integer pageNumber = 0;

    @Override
    public void initializeView() {
        super.initializeView();

        pdfView.setBackgroundColor(Color.LTGRAY);

        getArgumentsFromBundle();
    }


    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void initData() {
        if(TextUtils.isEmpty(path)){
            ToastUtils.showShort("没有找到pdf文件！");
            return;
        }
        // FileUtils turns the file into a Uri before PDFView reads it.
        displayFromUri(FileUtils.getUri(this, new File(path)));
    }

    private void getArgumentsFromBundle() {
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle leaves path null, which initData treats like an empty path.
        if(bundle == null){
            return;
        }
        path = bundle.getString("pdf_path");
    }

    private void displayFromUri(Uri uri) {
        pdfView.fromUri(uri)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }

    @OnClick({R.id.img_nav_share, R.id.img_nav_back})
    public void onCliced(View v) {
        if (v.getId() == R.id.img_nav_back) {
            finish();
        } else if (v.getId() == R.id.img_nav_share) {
            // Putting the literal first avoids a NullPointerException on a null status. Any value
            // other than "2", null included, opens VipActivity.
            if(!"2".equals(AppClient.userData.getStatus())){
                MyUtils.startActivity(this,VipActivity.class);
            } else {
                // Shares the file path itself with MIME type application/pdf.
                ShareUitls.shareMediaFile(this, path, "欢迎使用" + getString(R.string.app_name), "application/pdf");
            }

        }
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }
}
