/*
 * Binds a list of StudentNoticeData records to RecyclerView rows. Each row shows author, date,
 * class and title, and renders the notice body as HTML in a WebView with JavaScript off. Row
 * buttons share a plain-text summary, show the profile picture or class, open a detail screen, and
 * read the decoded description aloud. All rows share one TextToSpeech engine. It is created in the
 * constructor, rebuilt or shut down as the adapter and its RecyclerView attach to and leave the
 * window, and onInit sets US English once it is ready. Attachment buttons are handed to
 * CommonDownload, whose callbacks decide which of the two is visible.
 */
package com.galrinix.milgrasp.Student.StudentNotice;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;

import java.util.List;
import java.util.Locale;

public class StudentNoticeAdapter extends RecyclerView.Adapter<StudentNoticeAdapter.DataObjectHolder> implements TextToSpeech.OnInitListener {

    /**
     * Rows are read by index at bind time and again inside click handlers, using the position
     * captured when the row was bound.
     */
    private List<StudentNoticeData> mDataset;
    Context context;
    /**
     * Null between releaseTts and the next startTts; the stop handler checks for that before
     * calling stop.
     */
    private TextToSpeech tts;
    /**
     * Passed unchanged to the detail screen as the "burl" extra.
     */
    String burl;

    public StudentNoticeAdapter(Context context, List<StudentNoticeData> myDataset, String burl) {
        this.mDataset = myDataset;
        this.context = context;
        // The engine is built here so speech can be ready before the list is attached; startTts
        // later builds a new one only after releaseTts has cleared this one.
        this.tts = new TextToSpeech(context, (TextToSpeech.OnInitListener) this);
        this.burl = burl;
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row doesn't
     * repeat findViewById.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView username, datetime, type, title, medium;
        ImageView sharenotice, threedots, profilePic, viewClass, ic_text_to_speech, ic_text_to_speech_stop, file_download, view_download_file;
        WebView web_view;

        public DataObjectHolder(final View itemView) {
            super(itemView);
            username = (TextView) itemView.findViewById(R.id.tv_username);
            datetime = (TextView) itemView.findViewById(R.id.tv_date);
            type = (TextView) itemView.findViewById(R.id.user_type);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            web_view = (WebView) itemView.findViewById(R.id.webView);
            medium = (TextView) itemView.findViewById(R.id.tv_medium);
            sharenotice = (ImageView) itemView.findViewById(R.id.shareImageView);
            threedots = (ImageView) itemView.findViewById(R.id.three_dot_admin_notice);
            profilePic = (ImageView) itemView.findViewById(R.id.profilePic);
            viewClass = (ImageView) itemView.findViewById(R.id.viewClass);
            ic_text_to_speech = (ImageView) itemView.findViewById(R.id.ic_text_to_speech);
            ic_text_to_speech_stop = (ImageView) itemView.findViewById(R.id.ic_text_to_speech_stop);
            file_download = (ImageView) itemView.findViewById(R.id.file_download);
            view_download_file = (ImageView) itemView.findViewById(R.id.view_download_file);

        }
    }

    @Override
    public StudentNoticeAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_notice_single_view, parent, false);

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // Captured as final so the picture click handler can use the same URL that was loaded.
        final String profilePicFinal = mDataset.get(position).getPic();
        holder.username.setText(mDataset.get(position).getUser());
        // For example, a usertype of "teacher" is shown as "(teacher)".
        holder.type.setText("(" + mDataset.get(position).getUsertype() + ")");
        holder.datetime.setText(mDataset.get(position).getDatetime());
        holder.title.setText(mDataset.get(position).getTitle());
        holder.medium.setText(mDataset.get(position).getClass_());
        // The description is HTML-decoded twice, so text stored with escaped markup ends as plain
        // text for speech. For example "&amp;lt;b&amp;gt;Hi" becomes "&lt;b&gt;Hi" after the first
        // pass and "Hi" after the second.
        final String description = String.valueOf(Html.fromHtml(Html.fromHtml(CommonValidation.getNonNullStringCustom(mDataset.get(position).getDescription(), "")).toString()));
        holder.web_view.setVisibility(View.VISIBLE);
        // Returning false lets the WebView load a link tapped in the notice body itself, instead
        // of handing it to another app.
        holder.web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });
        WebSettings ws = holder.web_view.getSettings();
        ws.setJavaScriptEnabled(false);

        // The raw description, not the decoded text, is base64-encoded so that characters such as
        // '#' or '%' are not read as URL syntax by loadData. getBytes uses the platform default
        // charset, UTF-8 on Android, which matches the declared charset. A null description gives
        // an empty page.
        String base64Encoded = Base64.encodeToString(CommonValidation.getNonNullStringCustom(mDataset.get(position).getDescription(), "").getBytes(), Base64.DEFAULT);
        holder.web_view.loadData(base64Encoded, "text/html; charset=UTF-8", "base64");
        CommonPicasso.showImageWithPicasso(context, holder.profilePic, profilePicFinal, 80, 80, CommonPicasso.user);
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonDialogs.dialogViewProfileImage(context, profilePicFinal);
            }
        });

        holder.viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showListDialog(context, "Class", mDataset.get(position).getClass_());
            }
        });
        holder.sharenotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every field falls back to "NA" when null, and the description is passed through
                // CommonHTMLParser so the shared text carries no markup; createChooser always
                // shows the app picker.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp Notice");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Title : " + CommonValidation.getNonNullStringCustom(mDataset.get(position).getTitle(), "NA") + "\n\nClass : " + CommonValidation.getNonNullStringCustom(mDataset.get(position).getClass_(), "NA")
                        + "\n\nDescription : " + (CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(mDataset.get(position).getDescription(), "NA"))) + "\n\nName : " + CommonValidation.getNonNullStringCustom(mDataset.get(position).getUser(), "NA")
                        + "\n\nDate : " + CommonValidation.getNonNullStringCustom(mDataset.get(position).getDatetime(), "NA"));
                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        holder.ic_text_to_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech starts only when online. Otherwise a toast is shown and both icons keep
                // their current visibility.
                if (CommonInternetChecker.isOnline(context)) {
                    holder.ic_text_to_speech.setVisibility(View.GONE);
                    holder.ic_text_to_speech_stop.setVisibility(View.VISIBLE);
                    speakOut(description);
                } else {
                    Toast.makeText(context, "Check Internet Connection ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.ic_text_to_speech_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are swapped back only when an engine exists; if it was released, the
                // stop icon stays visible.
                if (tts != null) {
                    holder.ic_text_to_speech.setVisibility(View.VISIBLE);
                    holder.ic_text_to_speech_stop.setVisibility(View.GONE);
                    tts.stop();

                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the clicked view's context rather than the adapter's to start the detail
                // screen, passing the id, burl and feature id as extras.
                Context context_ = view.getContext();
                Intent intent = new Intent(context_, StudentNoticeDetailedView.class);
                intent.putExtra("id", mDataset.get(position).getId());
                intent.putExtra("burl", burl);
                intent.putExtra("fid", mDataset.get(position).getFeatureid());
                context_.startActivity(intent);

            }
        });

        // A new CommonDownload is built on every bind for this row's attachment URL. Its callbacks
        // toggle the two buttons: success shows only the view button and failure shows only the
        // download button. Status 1 shows download, status 2 shows view, status 3 hides both, and
        // any other value leaves them unchanged.
        new CommonDownload(context).setDownloadUrl(mDataset.get(position).getNoticeatt()).setDownloadButton(holder.file_download).setViewButton(holder.view_download_file).setDownloadResponse(new CommonDownload.DownloadResponse() {
            @Override
            public void startDownload() {

            }

            @Override
            public void success() {
                holder.file_download.setVisibility(View.GONE);
                holder.view_download_file.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure() {
                holder.file_download.setVisibility(View.VISIBLE);
                holder.view_download_file.setVisibility(View.GONE);
            }

            @Override
            public void status(int status) {
                if (1 == status) {
                    holder.file_download.setVisibility(View.VISIBLE);
                    holder.view_download_file.setVisibility(View.GONE);
                } else if (2 == status) {
                    holder.file_download.setVisibility(View.GONE);
                    holder.view_download_file.setVisibility(View.VISIBLE);
                } else if (3 == status) {
                    holder.file_download.setVisibility(View.GONE);
                    holder.view_download_file.setVisibility(View.GONE);
                }
            }
        }).create();
    }

    private void speakOut(String disc) {
        // Replace any remaining HTML tags with spaces before speaking
        String type = disc.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");
        tts.speak(type, TextToSpeech.QUEUE_FLUSH, null);

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Ties the shared engine to the RecyclerView's window attachment: attaching rebuilds it if it
     * was released, and detaching shuts it down.
     */
    private final View.OnAttachStateChangeListener ttsLifecycle = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            startTts();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            releaseTts();
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rebuilds the engine in case an earlier detach released it, then follows later window
        // attach and detach events.
        startTts();
        recyclerView.addOnAttachStateChangeListener(ttsLifecycle);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed before release so a later window event can't restart the engine
        // for an adapter no longer in use.
        recyclerView.removeOnAttachStateChangeListener(ttsLifecycle);
        releaseTts();
    }

    /**
     * Does nothing while an engine exists, so repeated attach events don't create extra engines.
     */
    private void startTts() {
        if (tts == null) {
            tts = new TextToSpeech(context, this);
        }
    }

    private void releaseTts() {
        if (tts != null) {
            // shutdown frees the engine's resources, and nulling the field lets startTts build a
            // fresh one.
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Called by the engine once setup finishes; failures are only logged, so a later speak call
     * may produce no sound.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }
}
