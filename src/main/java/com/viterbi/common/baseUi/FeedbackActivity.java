/*
 * Collects a message and an optional contact and, on submit, appends one tab-separated line to
 * feedback.txt in the app's private files directory, then thanks the user and closes. A message
 * that is empty is refused with a toast. A write failure shows the error and keeps the screen
 * open, so the typed text is not lost.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.viterbi.common.utils.ToastUtils2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The user writes feedback (and a contact, if they like) and sends it; each one is added to
 * feedback.txt in the app's files.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtb_feedback);
        ViewToolbarBinding toolbar = ViewToolbarBinding.bind(findViewById(R.id.toolbar));
        toolbar.tvTitleContent.setText(R.string.vtb_feedback_title);
        toolbar.ivTitleBack.setOnClickListener(v -> finish());

        EditText content = findViewById(R.id.et_feedback_content);
        EditText contact = findViewById(R.id.et_feedback_contact);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            // Checked after trim, so a message of only spaces or line breaks counts as empty and
            // nothing is written.
            if (text.isEmpty()) {
                ToastUtils2.showShort(getString(R.string.vtb_feedback_empty));
                return;
            }
            // Locale.US keeps the digits in ASCII whatever the device language.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            // The true flag appends, so each submission adds a line instead of replacing the file.
            try (Writer writer = new FileWriter(new File(getFilesDir(), "feedback.txt"), true)) {
                // Line breaks become spaces so each entry stays on one line: "a\nb" is stored as
                // "a b".
                writer.write(time + "\t" + contact.getText().toString().trim() + "\t" + text.replace('\n', ' ') + "\n");
            } catch (IOException e) {
                ToastUtils2.showShort(e.getMessage());
                return;
            }
            ToastUtils2.showShort(getString(R.string.vtb_feedback_thanks));
            finish();
        });
    }
}
