/*
 * Shows one file attachment of a PBX message session in a dialog, choosing a zoomable image view,
 * gif view, pdf viewer or generic file panel from the file's vendor type, name and download state.
 * The session and file ids come from the fragment arguments, and each step re-fetches the file
 * through PBXMessageManager's data API and converts it to a FileInfo. onViewCreated starts a
 * download when no local copy exists, and transfer events from eventSink re-run refreshFileView.
 * The more button offers save-to-gallery and open-with-app actions; saving copies the image on a
 * worker thread and posts the outcome back through handler.
 */
package com.belrozo.videobox.view.sip.sms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.pdf.PDFView;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.IPBXFile;
import com.belrozo.videobox.sip.server.IPBXMessageAPI;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.IPBXMessageEventSinkUI;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PBXMessageManager;
import com.belrozo.videobox.util.BitmapUtils;
import com.belrozo.videobox.util.FileThumbnailDrawable;
import com.belrozo.videobox.util.StorageUtils;
import com.belrozo.videobox.util.ZmPtUtils;
import com.belrozo.videobox.view.ZMGifView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmCollectionsUtils;
import us.zoom.androidlib.utils.ZmFileUtils;
import us.zoom.androidlib.utils.ZmLocaleUtils;
import us.zoom.androidlib.utils.ZmMimeTypeUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmOsUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmTimeUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMMenuAdapter;
import us.zoom.androidlib.widget.ZMSimpleMenuItem;
import us.zoom.videomeetings.R;

/**
 * Content preview dialog.
 * This class will preview the content depending on the file type.
 */
public final class ContentPreviewFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Tag for every ZMLog debug line written by this fragment, including the transfer callbacks
     * and the save thread.
     */
    private static final String LOG_TAG = "PBXContentPreviewFragment";

    /**
     * Bundle keys read in onCreateView; if either value is missing or empty, every lookup method
     * below returns early and the inflated layout stays as it is.
     */
    public static final String ARG_FILE_ID = "arg_file_id";
    public static final String ARG_SESSION_ID = "arg_session_id";

    /**
     * Request code passed to zm_requestPermissions for the storage permission; onPermissionResult
     * acts on this value and ignores any other.
     */
    private static final int PERMISSION_REQUEST_CODE = 3101;

    /**
     * Length in milliseconds of the slide that shows or hides the title and bottom bars in
     * toggleBars.
     */
    protected static final int ANIMATION_DURATION = 200;

    /**
     * Size bound passed to BitmapUtils.decodeFile when the local image is decoded for the zoomable
     * viewer.
     */
    private static final int MAX_BITMAP_SIZE = 1000000;

    /**
     * The wait dialog shown while an image is saved; its cancel and dismiss listeners set this
     * back to null, and showProgressDialog dismisses any previous one before replacing it.
     */
    private ProgressDialog progressDialog;

    private String fileId;
    private String sessionId;
    /**
     * File size captured by the last refreshFileView, used as the total in the progress text built
     * by onFileTransferProgress.
     */
    private int fileSize;
    /**
     * Created with the looper of the thread that builds the fragment; the save thread posts its
     * result here so showSaveResult touches dialogs and toasts off the worker thread.
     */
    private Handler handler = new Handler();

    private SubsamplingScaleImageView imageView;
    private ZMGifView gifView;
    private TextView fileNameTitle;
    private TextView fileDescView;
    private ImageButton closeButton;
    private ImageButton moreButton;
    private View titleBar;
    private View bottomBar;
    private View placeHolder;
    private TextView messageView;
    private View normalFilePanel;
    private ImageView fileTypeIcon;
    private TextView translateSpeedView;
    private ProgressBar uploadProgressBar;
    private Button viewFileButton;
    private PDFView pdfView;
    private View contentPanel;

    /**
     * Forwards each transfer callback to the matching fragment method, each of which drops events
     * whose file id differs from fileId; it is added to PBXMessageManager in onCreateView and
     * removed in onDestroyView.
     */
    private IPBXMessageEventSinkUI.FileTransferListener eventSink = new IPBXMessageEventSinkUI.FileTransferListenerAdapter() {

        @Override
        public final void onFileTransferProgress(PhoneProtos.WebFileIndex webFileIndex, int percent,
                                                 int completeSize, int bps) {
            ContentPreviewFragment.this.onFileTransferProgress(webFileIndex, percent, completeSize, bps);
        }

        @Override
        public final void onFileTransferUploaded(PhoneProtos.WebFileIndex webFileIndex, int result) {
            ContentPreviewFragment.this.onFileTransferUploaded(webFileIndex, result);
        }

        @Override
        public final void onFileTransferUploadTimeout(PhoneProtos.WebFileIndex webFileIndex) {
            ContentPreviewFragment.this.onFileTransferUploadTimeout(webFileIndex);
        }

        @Override
        public final void onFileTransferDownloaded(PhoneProtos.WebFileIndex webFileIndex, int result) {
            ContentPreviewFragment.this.onFileTransferDownloaded(webFileIndex, result);
        }

        @Override
        public final void onTransferFailed(PhoneProtos.WebFileIndex webFileIndex) {
            ContentPreviewFragment.this.onTransferFailed(webFileIndex);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the ids before binding views because onViewCreated, which runs after this method
        // returns, needs them to decide on a download.
        View view = inflater.inflate(R.layout.zm_pbx_content_preview, container, false);

        Bundle args = getArguments();
        if (args != null) {
            fileId = args.getString(ARG_FILE_ID);
            sessionId = args.getString(ARG_SESSION_ID);
        }

        titleBar = view.findViewById(R.id.panelTitleBar);
        fileNameTitle = view.findViewById(R.id.txtFileNameTitle);
        fileDescView = view.findViewById(R.id.txtFileDes);
        bottomBar = view.findViewById(R.id.panelBottomBar);
        gifView = view.findViewById(R.id.imgGifView);
        imageView = (SubsamplingScaleImageView) view.findViewById(R.id.imageview);
        closeButton = view.findViewById(R.id.btnClose);
        moreButton = view.findViewById(R.id.btnMore);
        placeHolder = view.findViewById(R.id.viewPlaceHolder);
        messageView = view.findViewById(R.id.txtMessage);
        normalFilePanel = view.findViewById(R.id.panelNormalFile);
        fileTypeIcon = view.findViewById(R.id.imgFileType);
        translateSpeedView = view.findViewById(R.id.txtTranslateSpeed);
        uploadProgressBar = view.findViewById(R.id.uploadProgressBar);
        viewFileButton = view.findViewById(R.id.btnViewFile);
        pdfView = view.findViewById(R.id.pdfView);
        contentPanel = view.findViewById(R.id.panelContent);

        // A tap on the pdf page toggles the bars the same way a tap on the image does; the load
        // callback does nothing.
        pdfView.setListener(new PDFView.PdfViewListener() {

            @Override
            public void onPdfLoaded() {
            }

            @Override
            public void onPdfTapped() {
                onPreviewTapped();
            }
        });

        // Every clickable view routes to onClick, which tells them apart by identity; clicks on
        // titleBar and placeHolder match no branch there and are ignored.
        imageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        titleBar.setOnClickListener(this);
        placeHolder.setOnClickListener(this);
        viewFileButton.setOnClickListener(this);
        contentPanel.setOnClickListener(this);

        // From here until onDestroyView, transfer events can reach the bound views through the
        // forwarding methods.
        PBXMessageManager.getInstance().addListener(eventSink);
        return view;
    }

    @Override
    public void onStop() {
        // Releases the pdf when the fragment stops; onResume calls refreshFileView, which reopens
        // it if the file is still a downloaded pdf.
        pdfView.closePdf();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PBXMessageManager.getInstance().removeListener(eventSink);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps the pdf seek bar 40 dp above the bottom edge, converted to pixels for the current
        // display.
        pdfView.setSeekBarBottomPadding(ZmUIUtils.dip2px(getActivity(), 40));

        // Refreshes on every resume so that a transfer that finished or failed while the fragment
        // was paused is shown.
        refreshFileView();
    }

    @Override
    public void dismiss() {
        // Routes every dismiss, including closeSelf, through finishFragment(true).
        finishFragment(true);
    }

    /**
     * Rebuilds the whole preview from the current file record: transfer views, menu button, title,
     * description, icon, the viewer matching the file type, and the failure overlay; it runs on
     * resume and after each matching transfer event.
     */
    private void refreshFileView() {
        // Any missing id, API, session, file or FileInfo leaves every view untouched; the same
        // chain of lookups repeats in most methods of this class.
        if (ZmStringUtils.isEmptyOrNull(sessionId) || ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }

        IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }

        FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
        if (fileInfo == null) {
            return;
        }

        // While downloading, the progress row shows and the view button hides; otherwise the
        // button shows only with a non-empty local path and a finished download.
        if (fileInfo.isFileDownloading()) {
            translateSpeedView.setVisibility(View.VISIBLE);
            uploadProgressBar.setVisibility(View.VISIBLE);
            viewFileButton.setVisibility(View.GONE);
        } else {
            if (!ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath()) && fileInfo.isFileDownloaded()) {
                viewFileButton.setVisibility(View.VISIBLE);
            } else {
                viewFileButton.setVisibility(View.GONE);
            }
        }

        // hide translate view if it is done
        if (fileInfo.isFileDownloaded()) {
            translateSpeedView.setVisibility(View.GONE);
            uploadProgressBar.setVisibility(View.GONE);
        }

        // The more button is hidden when buildMenuItems yields nothing, for example a non-image
        // file whose name does not end in .pdf.
        final List<PreviewMenuItem> menuItems = this.buildMenuItems(fileInfo);
        if (ZmCollectionsUtils.isListEmpty(menuItems)) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }

        fileNameTitle.setText(fileInfo.getFileName());

        String timeDes = formatDateTime(fileInfo.getTimestamp());
        // Joins the formatted size and the formatted timestamp with a comma, e.g. a size string
        // followed by ",Today 2:05 PM" style text from formatDateTime.
        fileDescView.setText(ZmFileUtils.toFileSizeString(getActivity(), fileInfo.getFileSize()) + ","
                + timeDes);

        // A thumbnail is used only when its path is set and the file exists on disk; otherwise the
        // icon is chosen from the file name's extension.
        if (!ZmStringUtils.isEmptyOrNull(fileInfo.getThumbnailPath()) && new File(fileInfo.getThumbnailPath()).exists()) {
            Drawable drawable = new FileThumbnailDrawable(fileInfo.getThumbnailPath());
            fileTypeIcon.setImageDrawable(drawable);
        } else {
            fileTypeIcon.setImageResource(ZmMimeTypeUtils.getIconForFile(fileInfo.getFileName()));
        }

        // Cached here because progress events carry the transferred bytes but not the total.
        fileSize = fileInfo.getFileSize();

        // Special vendor types go to the image or gif branches below; types 4 and 1 use the
        // zoomable image view, any other special type uses the gif view, and non-special types
        // fall to the pdf or generic panel.
        int venderType = fileInfo.getFileType();
        if (ZmPtUtils.isSpecialVendorType(venderType)) {
            // Image view or gif view
            if (venderType == 4 || venderType == 1
                    || venderType == 1) {
                gifView.setVisibility(View.GONE);
                // The image view replaces the generic panel only when the local file exists;
                // otherwise the generic panel shows and the view button hides.
                if (!ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath()) && new File(fileInfo.getLocalPath()).exists()) {
                    imageView.setVisibility(View.VISIBLE);
                    normalFilePanel.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.GONE);
                    normalFilePanel.setVisibility(View.VISIBLE);
                    viewFileButton.setVisibility(View.GONE);
                }

                if (!ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath())) {
                    // Decoding is tried whenever the path is non-empty; a null bitmap keeps
                    // whatever image the view already holds and leaves the requested orientation
                    // unchanged.
                    Bitmap bitmap = BitmapUtils.decodeFile(fileInfo.getLocalPath(), MAX_BITMAP_SIZE, false, false);
                    if (bitmap != null) {
                        imageView.setImage(ImageSource.bitmap(bitmap));
                        // After an image is shown, the activity is allowed to follow the device
                        // sensor so the image can rotate.
                        setSensorOrientation();
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
                if (!ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath()) && new File(fileInfo.getLocalPath()).exists()) {
                    gifView.setVisibility(View.VISIBLE);
                    normalFilePanel.setVisibility(View.GONE);
                } else {
                    gifView.setVisibility(View.GONE);
                    normalFilePanel.setVisibility(View.VISIBLE);
                }
                // The gif path is handed over whether or not the file exists; visibility above
                // decides whether it is seen.
                gifView.setGifResourse(fileInfo.getLocalPath());
            }
        } else {
            imageView.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            // if this file is translated successfully and is pdf file, then show pdf viewer
            if (fileInfo.isFileDownloaded() && isPdfFile(fileInfo.getFileName())
                    && !ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath())) {
                pdfView.openPdf(fileInfo.getLocalPath(), null);
                pdfView.setVisibility(View.VISIBLE);
                normalFilePanel.setVisibility(View.GONE);

                // Removing the panel listener leaves onPdfTapped as the way taps toggle the bars
                // while the pdf is shown.
                contentPanel.setOnClickListener(null);
            } else {
                normalFilePanel.setVisibility(View.VISIBLE);
            }

        }
        // Failure is state 11, or no data network while the state is anything but 13. Examples:
        // state 11 online fails; state 0 offline fails; state 13 offline does not.
        int fileState = fileInfo.getFileDownloadState();
        boolean hasDownloadFailed = fileState == 11;
        if (!hasDownloadFailed) {
            hasDownloadFailed = !ZmNetworkUtils.hasDataNetwork(getActivity());
            if (hasDownloadFailed) {
                hasDownloadFailed = fileState != 13;
            }
        }

        // INVISIBLE rather than GONE keeps the progress row's space in the layout while the
        // failure message shows.
        if (hasDownloadFailed) {
            placeHolder.setVisibility(View.VISIBLE);
            messageView.setText(ZmPtUtils.isSpecialVendorType(fileInfo.getFileType())
                    ? R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
            translateSpeedView.setVisibility(View.INVISIBLE);
            uploadProgressBar.setVisibility(View.INVISIBLE);
            viewFileButton.setVisibility(View.GONE);
        } else {
            placeHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the fragment's activity, so nothing happens when the fragment is detached.
     */
    private void setSensorOrientation() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Starts a download when the file is neither downloading nor present locally, showing the
     * progress row if the request is accepted; the logic matches onViewCreated.
     */
    private void autoDownloadIfNeeded() {
        if (ZmStringUtils.isEmptyOrNull(sessionId) || ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }

        IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }

        FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
        if (fileInfo == null) {
            return;
        }

        // Hide place holder and download it automatically.
        placeHolder.setVisibility(View.GONE);

        // return if it is translating.
        if (fileInfo.isFileDownloading()) {
            return;
        }

        // start download if the local file is missing.
        boolean needDownload = !fileInfo.isFileDownloaded() || !new File(fileInfo.getLocalPath()).exists();

        if (needDownload) {
            IPBXMessageAPI pbxMessageAPI = PBXMessageManager.getInstance().getMessageAPI();
            if (pbxMessageAPI == null) {
                return;
            }

            // A result of 0 is taken as accepted and shows the progress row; any other code is
            // only logged, and the views stay as they were.
            int result = pbxMessageAPI.downloadFile(sessionId, fileId);
            if (result == 0) {
                translateSpeedView.setVisibility(View.VISIBLE);
                uploadProgressBar.setVisibility(View.VISIBLE);
                viewFileButton.setVisibility(View.GONE);
            }
            ZMLog.d(LOG_TAG, "autoDownloadIfNeeded, [fileID : %s][sessionID : %s][result code : %d]"
                    , fileId, sessionId, result);
        }
    }

    /**
     * Show file translate failed.
     */
    private void showDownloadFailed() {
        IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }

        placeHolder.setVisibility(View.VISIBLE);
        messageView.setText(ZmPtUtils.isSpecialVendorType(webFileItem.getFileType()) ? R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
        translateSpeedView.setVisibility(View.INVISIBLE);
        uploadProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Called to tell you the upload or download progressing information of an attachment.
     *
     * @param percent the uploading or downloading percent value.
     */
    public void onFileTransferProgress(PhoneProtos.WebFileIndex index, int percent, int prog, int speed) {
        if (index == null || !ZmStringUtils.isSameString(index.getFileId(), this.fileId)) {
            return;
        }
        ZMLog.d(LOG_TAG, "OnFileTransferProgress,[sessionID:%s][messageID:%s][webFileID:%s][fileID:%s][ratio:%d][completeSize:%d][bitPerSecond:%d]",
                index.getSessionId(), index.getMsgId(), index.getWebFileid(), index.getFileId(), percent, prog, speed);
        String uploadedSize = ZmFileUtils.toFileSizeString(getActivity(), prog);
        String totalSize = ZmFileUtils.toFileSizeString(getActivity(), fileSize);
        String speedSize = ZmFileUtils.toFileSizeString(getActivity(), speed);
        String translate = getString(R.string.zm_lbl_translate_speed
                , uploadedSize, totalSize, speedSize);
        translateSpeedView.setText(translate);
        translateSpeedView.setVisibility(View.VISIBLE);

        uploadProgressBar.setProgress(percent);
        uploadProgressBar.setVisibility(View.VISIBLE);

        viewFileButton.setVisibility(View.GONE);
        refreshFileView();
    }

    /**
     * Called to tell you the upload result of an attachment.
     *
     * @param webFileIndex the uploading file index.
     * @param result       the uploading result.
     */
    public void onFileTransferUploaded(PhoneProtos.WebFileIndex webFileIndex, int result) {
        // Events for other files are dropped; for this file the view is rebuilt from the record
        // rather than from the result code.
        if (webFileIndex == null || !ZmStringUtils.isSameString(webFileIndex.getFileId(), this.fileId)) {
            return;
        }

        ZMLog.d(LOG_TAG, "OnFileTransferUploaded,[sessionID:%s][messageID:%s][webFileID:%s][result:%d]",
                webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid(), result);
        refreshFileView();
    }

    /**
     * Called to tell you the uploading be timeout.
     *
     * @param webFileIndex the uploading file index.
     */
    public void onFileTransferUploadTimeout(PhoneProtos.WebFileIndex webFileIndex) {
        // Same filter as the other callbacks; the refreshed record decides what the view shows
        // after a timeout.
        if (webFileIndex == null || !ZmStringUtils.isSameString(webFileIndex.getFileId(), this.fileId)) {
            return;
        }

        ZMLog.d(LOG_TAG, "OnFileTransferUploadTimeout,[sessionID:%s][messageID:%s][webFileID:%s]",
                webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid());
        refreshFileView();
    }

    /**
     * Called to tell you the download result of an attachment.
     *
     * @param webFileIndex the downloading file index.
     * @param result       the download result.
     */
    private void onFileTransferDownloaded(PhoneProtos.WebFileIndex webFileIndex, int result) {
        // The result code is only logged; refreshFileView reads the new state, local path and
        // failure state from the record.
        if (webFileIndex == null || !ZmStringUtils.isSameString(webFileIndex.getFileId(), this.fileId)) {
            return;
        }

        ZMLog.d(LOG_TAG, "OnFileTransferDownloaded,[sessionID:%s][messageID:%s][webFileID:%s][result:%d]",
                webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid(), result);
        refreshFileView();
    }

    /**
     * Called to tell you uploading/downloading transfer failed.
     *
     * @param webFileIndex the transferred file index.
     */
    private void onTransferFailed(PhoneProtos.WebFileIndex webFileIndex) {
        // Unlike the other callbacks this does not call refreshFileView; it re-fetches the file
        // only to pick the failure message, and the overlay stays until a later refresh clears it.
        if (webFileIndex == null || !ZmStringUtils.isSameString(webFileIndex.getFileId(), this.fileId)) {
            return;
        }
        ZMLog.d(LOG_TAG, "OnFileTransferUploadTimeout,[sessionID:%s][messageID:%s][webFileID:%s]",
                webFileIndex.getSessionId(), webFileIndex.getMsgId(), webFileIndex.getWebFileid());
        IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }

        placeHolder.setVisibility(View.VISIBLE);
        messageView.setText(ZmPtUtils.isSpecialVendorType(webFileItem.getFileType()) ? R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
        translateSpeedView.setVisibility(View.INVISIBLE);
        uploadProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Dispatches by view identity; the view-file and more branches each re-fetch the file, so they
     * act on the latest record rather than on what was last shown.
     */
    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            closeSelf();
        } else if (v == imageView) {
            this.onPreviewTapped();
        } else if (v == contentPanel) {
            this.onPreviewTapped();
        } else if (v == viewFileButton) {
            if (getActivity() == null) {
                return;
            }

            IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
            if (dataAPI == null) {
                return;
            }

            IPBXMessageSession session = dataAPI.getSessionById(sessionId);
            if (session == null) {
                return;
            }

            IPBXFile webFileItem = session.getFileById(fileId);
            if (webFileItem == null) {
                return;
            }

            FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
            if (fileInfo == null) {
                return;
            }

            boolean bSupported = false;
            String fileName = fileInfo.getFileName();
            ZmMimeTypeUtils.MimeType mimeType = ZmMimeTypeUtils.getMimeTypeOfFile(fileName);
            if (mimeType != null) {
                // fileType 7 uses the three-argument openFile with true; any other type uses the
                // two-argument form, and a name without a known mime type skips both.
                if (mimeType.fileType == 7) {
                    bSupported = ZmMimeTypeUtils.openFile(getActivity(), new File(fileInfo.getLocalPath()), true);
                } else {
                    bSupported = ZmMimeTypeUtils.openFile(getActivity(), new File(fileInfo.getLocalPath()));
                }
            }
            // Shown when there is no mime type or openFile returns false, so the user gets a
            // message instead of no reaction.
            if (!bSupported) {
                new ZMAlertDialog.Builder(getActivity())
                        .setMessage(R.string.zm_lbl_system_not_support_preview)
                        .setPositiveButton(R.string.zm_btn_ok, null)
                        .show();
            }
        } else if (v == moreButton) {
            if (getActivity() == null) {
                return;
            }

            if (ZmStringUtils.isEmptyOrNull(sessionId) || ZmStringUtils.isEmptyOrNull(fileId)) {
                return;
            }

            IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
            if (dataAPI == null) {
                return;
            }

            IPBXMessageSession session = dataAPI.getSessionById(sessionId);
            if (session == null) {
                return;
            }

            IPBXFile webFileItem = session.getFileById(fileId);
            if (webFileItem == null) {
                return;
            }

            FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
            if (fileInfo == null) {
                return;
            }

            // The menu lists exactly what buildMenuItems returns for the current record; the click
            // listener holds the fragment weakly.
            ZMMenuAdapter<PreviewMenuItem> adapter = new ZMMenuAdapter<>(getActivity(), false);
            final List<PreviewMenuItem> menuItems = this.buildMenuItems(fileInfo);
            adapter.addAll(menuItems);

            ZMAlertDialog dialog = new ZMAlertDialog.Builder(getActivity())
                    .setAdapter(adapter, new MenuItemClickListener(this, adapter))
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private void closeSelf() {
        dismiss();
    }

    private void onPreviewTapped() {
        toggleBars();
    }

    /**
     * Visibility is decided from the title bar alone and applied to both bars. Showing slides the
     * title in from minus its height and the bottom bar from plus its height; hiding slides them
     * out and marks them INVISIBLE when the animation ends.
     */
    private void toggleBars() {
        boolean visible = titleBar.getVisibility() != View.VISIBLE;
        TranslateAnimation titleAnimation;
        TranslateAnimation bottomAnimation;
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            titleAnimation = new TranslateAnimation(0, 0, -titleBar.getHeight(), 0);
            bottomAnimation = new TranslateAnimation(0, 0, bottomBar.getHeight(), 0);
        } else {
            titleAnimation = new TranslateAnimation(0, 0, 0, -titleBar.getHeight());
            bottomAnimation = new TranslateAnimation(0, 0, 0, bottomBar.getHeight());

            Animation.AnimationListener hideListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE rather than GONE keeps the bars measured, so getHeight still gives
                    // the slide distance on the next show; this listener is attached to both
                    // animations and runs once for each.
                    titleBar.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            };

            titleAnimation.setAnimationListener(hideListener);
            bottomAnimation.setAnimationListener(hideListener);
        }

        titleAnimation.setInterpolator(new DecelerateInterpolator());
        titleAnimation.setDuration(ANIMATION_DURATION);
        titleBar.startAnimation(titleAnimation);

        bottomAnimation.setInterpolator(new DecelerateInterpolator());
        bottomAnimation.setDuration(ANIMATION_DURATION);
        bottomBar.startAnimation(bottomAnimation);
    }

    /**
     * Open Other File externally.
     */
    private void openFileExternally() {
        if (getActivity() == null) {
            return;
        }

        IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }

        FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
        if (fileInfo == null) {
            return;
        }

        boolean result = false;
        String fileName = fileInfo.getFileName();
        ZmMimeTypeUtils.MimeType mimeType = ZmMimeTypeUtils.getMimeTypeOfFile(fileName);
        if (mimeType != null) {
            if (mimeType.fileType == 7) {
                result = ZmMimeTypeUtils.openFile(getActivity(), new File(fileInfo.getLocalPath()), true);
            } else {
                result = ZmMimeTypeUtils.openFile(getActivity(), new File(fileInfo.getLocalPath()));
            }
        }

        if (!result) {
            new ZMAlertDialog.Builder(getActivity())
                    .setMessage(R.string.zm_lbl_system_not_support_preview)
                    .setPositiveButton(R.string.zm_btn_ok, null)
                    .show();
        }
    }

    /**
     * Formats the file timestamp with the locale from ZmLocaleUtils: when dateDiff reports 1 the
     * result holds only the time, e.g. "2:05 PM"; otherwise month and day plus time, e.g. "Mar 3"
     * with "2:05 PM".
     */
    private String formatDateTime(long time) {
        int dayDiff = ZmTimeUtils.dateDiff(time, System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", ZmLocaleUtils.getLocalDefault());
        Date date = new Date(time);
        String timeStr = sdf.format(date);
        if (dayDiff == 1) {
            // today: show the time only
            return getString(R.string.zm_lbl_content_time_today_format, timeStr);
        } else {
            // other days: show month, day and time
            sdf = new SimpleDateFormat("MMM d", ZmLocaleUtils.getLocalDefault());
            String dayStr = sdf.format(date);
            return getString(R.string.zm_lbl_content_time_other_day_format, dayStr, timeStr);
        }
    }

    /**
     * Test if given file is pdf.
     *
     * @param fileName The file name which will be verified.
     * @return True if given file name is pdf file, false otherwise.
     */
    private static boolean isPdfFile(String fileName) {
        // Lower-cases with the default locale before the suffix test, so "Report.PDF" is a pdf,
        // "pdf" without a dot is not, and null or empty names return false.
        return !ZmStringUtils.isEmptyOrNull(fileName) && fileName.toLowerCase(ZmLocaleUtils.getLocalDefault()).endsWith(".pdf");
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without an event task manager the permission result is dropped.
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager == null) {
            return;
        }
        // Queues an action whose target is cast back to this fragment to call onPermissionResult;
        // only the request code is carried, not the grant results.
        eventTaskManager.pushLater(new EventAction("MMContentFileViewerFragmentPermissionResult") {
            @Override
            public void run(IUIElement target) {
                ((ContentPreviewFragment) target).onPermissionResult(requestCode);
            }
        });
    }

    public void onPermissionResult(int requestCode) {
        // Only PERMISSION_REQUEST_CODE leads to a save; other codes do nothing.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                saveImageToGallery();
                break;
        }
    }

    /**
     * Replaces any dialog already showing with a fresh untitled one that outside touches cannot
     * close but the back key can; both cancel and dismiss clear the field so later checks see no
     * dialog.
     */
    private void showProgressDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(activity.getString(R.string.zm_msg_waiting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialog = null;
            }
        });
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressDialog = null;
            }
        });
        progressDialog.show();
    }

    /**
     * Exceptions from dismiss are swallowed, e.g. when the dialog's window is already gone.
     */
    private void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Called on the handler's thread after a save: closes the wait dialog, then shows a toast only
     * if the fragment still has an activity.
     */
    private void showSaveResult(boolean isSuccess) {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, isSuccess ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks on the calling thread that the file exists locally and is an image, then copies it on
     * a worker thread. On Android Q and later it inserts a MediaStore entry and copies into its
     * Uri; earlier versions copy into StorageUtils' image folder under the same name and register
     * it with the gallery. Each path that reaches a result posts it through notifySaveResult.
     */
    void saveImageToGallery() {
        if (ZmStringUtils.isEmptyOrNull(sessionId) || ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }
        final IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }
        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }
        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }
        FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
        if (fileInfo == null) {
            return;
        }
        final String filePath = fileInfo.getLocalPath();
        if (ZmStringUtils.isEmptyOrNull(filePath) || !new File(filePath).exists()) {
            return;
        }
        if (!StorageUtils.isImageFile(filePath)) {
            return;
        }
        Thread t = new Thread("SaveImage") {
            @Override
            public void run() {
                if (ZmStringUtils.isEmptyOrNull(filePath)) {
                    return;
                }
                File sourceFile = new File(filePath);
                if (!sourceFile.exists()) {
                    return;
                }
                if (ZmOsUtils.isAtLeastQ()) {
                    Context ctx = VideoBoxApplication.getGlobalContext();
                    if (ctx == null) {
                        return;
                    }
                    Uri pictureUri = ZmFileUtils.insertFileIntoMediaStore(ctx, sourceFile);
                    if (pictureUri != null) {
                        if (ZmFileUtils.copyFileToUri(ctx, sourceFile, pictureUri)) {
                            notifySaveResult(true);
                            return;
                        } else {
                            ZMLog.d(LOG_TAG, "saveToGallery, copyFileToUri failure");
                        }
                    }
                } else {
                    File filesDir = StorageUtils.getImageSaveDir();
                    if (filesDir == null) {
                        return;
                    }

                    // Example: a source at ".../photo.jpg" targets "<save dir>/photo.jpg"; an
                    // existing non-empty file of that name counts as success without copying.
                    String destPicPath = filesDir.getPath() + File.separator + sourceFile.getName();
                    File destPic = new File(destPicPath);
                    if (destPic.exists() && destPic.length() > 0) {
                        notifySaveResult(true);
                        return;
                    }

                    try (FileInputStream inStream = new FileInputStream(sourceFile);
                         FileChannel inChannel = inStream.getChannel();
                         FileOutputStream outStream = new FileOutputStream(destPic);
                         FileChannel outChannel = outStream.getChannel()) {
                        // Copies the whole source in one channel transfer; a zero-byte source
                        // gives nCount 0 and falls through to the failure result.
                        long nCount = outChannel.transferFrom(inChannel, 0, inChannel.size());
                        if (nCount > 0) {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            ZmMimeTypeUtils.addImageToGallery(activity, destPic, StorageUtils.getMimeType(destPicPath));
                            notifySaveResult(true);
                            return;
                        }
                    } catch (Exception e) {
                        ZMLog.d(LOG_TAG, "saveToGallery, copyFileToUri failure");
                    }
                }
                notifySaveResult(false);
            }

            // Posts to handler so showSaveResult runs on the handler's thread instead of the
            // worker thread.
            private void notifySaveResult(final boolean isSuccess) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showSaveResult(isSuccess);
                    }
                });
            }
        };
        // The dialog is created before the thread starts, so the result posted by the thread can
        // only arrive after it exists and will dismiss it.
        showProgressDialog();
        t.start();
    }

    /**
     * Menu entry pairing a label with one of the two action codes below, which handleMenuAction
     * switches on; the action is passed to the base class first.
     */
    public static final class PreviewMenuItem extends ZMSimpleMenuItem {
        public static final int ACTION_SAVE_IMAGE = 1;

        public static final int ACTION_OPEN_APP = 2;

        public PreviewMenuItem(String label, int action) {
            super(action, label);
        }
    }

    /**
     * Adds save-image first when the file has a special vendor type and an existing local image,
     * then open-with-app when a downloaded pdf has an activity that can open it; e.g. a downloaded
     * pdf of a non-special type yields one item, and a file meeting neither yields an empty list.
     */
    private List<PreviewMenuItem> buildMenuItems(FileInfo fileInfo) {
        final List<PreviewMenuItem> menuItems = new ArrayList<>();
        final String filePath = fileInfo.getLocalPath();

        final int vendorType = fileInfo.getFileType();

        if (ZmPtUtils.isSpecialVendorType(vendorType)
                && !ZmStringUtils.isEmptyOrNull(filePath) && new File(filePath).exists() && StorageUtils.isImageFile(filePath)) {
            menuItems.add(new PreviewMenuItem(getString(R.string.zm_mm_btn_save_image), PreviewMenuItem.ACTION_SAVE_IMAGE));
        }

        // pdf only
        if (isPdfFile(fileInfo.getFileName()) && fileInfo.isFileDownloaded() && ZmMimeTypeUtils.hasActivityToOpenFile(getActivity(), new File(filePath))) {
            menuItems.add(new PreviewMenuItem(getString(R.string.zm_btn_open_with_app_14906), PreviewMenuItem.ACTION_OPEN_APP));
        }

        return menuItems;
    }

    private void handleMenuAction(final PreviewMenuItem item) {
        // Handles the save and open-with-app actions, and any other action does nothing.
        switch (item.getAction()) {
            case PreviewMenuItem.ACTION_SAVE_IMAGE:
                // Saving goes through the permission check first, so on newer Android versions the
                // save may happen later from onPermissionResult.
                requestStoragePermissionAndSave();
                break;
            case PreviewMenuItem.ACTION_OPEN_APP:
                openFileExternally();
                break;
        }
    }

    /**
     * On API 23 and above without write storage permission, the request is made and saving waits
     * for onRequestPermissionsResult; on older versions or when already granted it saves at once.
     */
    private void requestStoragePermissionAndSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, PERMISSION_REQUEST_CODE);
        } else {
            saveImageToGallery();
        }
    }

    /**
     * Builds and shows the same action menu as the more button branch of onClick, after the same
     * lookup chain.
     */
    private void showFileMenu() {
        if (getActivity() == null) {
            return;
        }

        if (ZmStringUtils.isEmptyOrNull(sessionId) || ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }

        final IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }

        FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
        if (fileInfo == null) {
            return;
        }

        ZMMenuAdapter<PreviewMenuItem> adapter = new ZMMenuAdapter<>(getActivity(), false);

        final List<PreviewMenuItem> menuItems = this.buildMenuItems(fileInfo);

        adapter.addAll(menuItems);

        ZMAlertDialog dialog = new ZMAlertDialog.Builder(getActivity())
                .setAdapter(adapter, new MenuItemClickListener(this, adapter))
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Dialog click handler that maps the tapped position to its menu item and forwards it to the
     * fragment.
     */
    private static class MenuItemClickListener implements DialogInterface.OnClickListener {
        /**
         * Weak, so the menu dialog does not keep the fragment reachable; if it has been collected,
         * a tap does nothing.
         */
        private WeakReference<ContentPreviewFragment> refFragment;
        private ZMMenuAdapter<PreviewMenuItem> menuAdapter;

        MenuItemClickListener(ContentPreviewFragment fragment, ZMMenuAdapter<PreviewMenuItem> adapter) {
            refFragment = new WeakReference<>(fragment);
            menuAdapter = adapter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ContentPreviewFragment fragment = this.refFragment.get();
            // which is the tapped position in the adapter, so it indexes the same list
            // buildMenuItems produced.
            final PreviewMenuItem item = menuAdapter.getItem(which);
            if (fragment != null && item != null) {
                fragment.handleMenuAction(item);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has read the ids; starts a download when the file is neither
        // downloading nor present locally, mirroring autoDownloadIfNeeded.
        if (ZmStringUtils.isEmptyOrNull(sessionId) || ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }

        IPBXMessageDataAPI dataAPI = PBXMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile webFileItem = session.getFileById(fileId);
        if (webFileItem == null) {
            return;
        }

        FileInfo fileInfo = FileInfo.fromPBXFile(webFileItem);
        if (fileInfo == null) {
            return;
        }

        placeHolder.setVisibility(View.GONE);

        if (fileInfo.isFileDownloading()) {
            return;
        }

        boolean needDownload = true;
        // Both conditions must hold to skip the download: a file recorded as downloaded but
        // deleted from disk is fetched again.
        if (fileInfo.isFileDownloaded() && new File(fileInfo.getLocalPath()).exists()) {
            needDownload = false;
        }

        if (needDownload) {
            IPBXMessageAPI pbxMessageAPI = PBXMessageManager.getInstance().getMessageAPI();
            if (pbxMessageAPI == null) {
                return;
            }

            // A result of 0 shows the progress row right away, before any progress event arrives;
            // other codes are only logged.
            int result = pbxMessageAPI.downloadFile(sessionId, fileId);
            if (result == 0) {
                translateSpeedView.setVisibility(View.VISIBLE);
                uploadProgressBar.setVisibility(View.VISIBLE);
                viewFileButton.setVisibility(View.GONE);
            }
            ZMLog.d(LOG_TAG, "autoDownloadIfNeeded, [fileID : %s][sessionID : %s][result code : %d]"
                    , fileId, sessionId, result);
        }
    }
}
