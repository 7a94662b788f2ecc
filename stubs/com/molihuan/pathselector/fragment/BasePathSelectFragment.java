// Stand-in for the path selector library's screen (com.molihuan.pathselector), which no registry
// here serves: a dialog with a title bar, the folder on screen, a list of its folders (and files)
// to walk through, and a bottom bar of buttons that report the folder on screen.
package com.molihuan.pathselector.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.entity.FontBean;
import com.molihuan.pathselector.listener.CommonItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BasePathSelectFragment extends DialogFragment {
    private final File root;
    private final boolean foldersOnly;
    private final boolean alwaysShowHandle;
    private final int sortType;
    private final int maxCount;
    private final FontBean title;
    private final int titleBackground;
    private final List<CommonItemListener> handleListeners;
    private final List<FileBean> entries = new ArrayList<>();
    private final List<FileBean> selected = new ArrayList<>();
    private File current;
    private TextView pathView;
    private ArrayAdapter<String> adapter;
    private LinearLayout handleBar;

    public BasePathSelectFragment(String rootPath, boolean foldersOnly, boolean alwaysShowHandle, int sortType,
                                  int maxCount, FontBean title, int titleBackground,
                                  List<CommonItemListener> handleListeners) {
        this.root = new File(rootPath);
        this.foldersOnly = foldersOnly;
        this.alwaysShowHandle = alwaysShowHandle;
        this.sortType = sortType;
        this.maxCount = maxCount;
        this.title = title;
        this.titleBackground = titleBackground;
        this.handleListeners = handleListeners;
        current = root;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView titleView = text(title);
        titleView.setBackgroundColor(titleBackground);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        pathView = new TextView(requireContext());
        pathView.setTextColor(Color.DKGRAY);
        pathView.setPadding(dp(12), dp(8), dp(12), dp(8));
        layout.addView(pathView);

        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(position));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        handleBar = new LinearLayout(requireContext());
        handleBar.setBackgroundColor(titleBackground);
        for (CommonItemListener listener : handleListeners) {
            TextView button = text(listener.getFontBean());
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> listener.onClick(handleBar, button, new ArrayList<>(selected),
                    current.getAbsolutePath(), this));
            handleBar.addView(button, new LinearLayout.LayoutParams(0, dp(48), 1));
        }
        layout.addView(handleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        load();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Lists the folder on screen: "..", when above the root is allowed, then folders, then files. */
    private void load() {
        entries.clear();
        File[] files = current.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() || !foldersOnly) {
                    entries.add(new FileBean(file));
                }
            }
        }
        Comparator<FileBean> order = sortType == 0
                ? Comparator.comparing(bean -> bean.getName().toLowerCase())
                : Comparator.comparing((FileBean bean) -> new File(bean.getPath()).lastModified()).reversed();
        Collections.sort(entries, Comparator.comparing((FileBean bean) -> !bean.isDir()).thenComparing(order));
        if (!current.equals(root) && current.getParentFile() != null) {
            entries.add(0, new FileBean(current.getParentFile()));
        }
        adapter.clear();
        for (int i = 0; i < entries.size(); i++) {
            FileBean bean = entries.get(i);
            boolean up = i == 0 && !current.equals(root);
            String name = up ? ".." : bean.isDir() ? bean.getName() + "/" : bean.getName();
            adapter.add(selected.contains(bean) ? "✓ " + name : name);
        }
        pathView.setText(current.getAbsolutePath());
        handleBar.setVisibility(alwaysShowHandle || !selected.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A folder (or "..") opens; a file is ticked or unticked, up to the allowed count. */
    private void open(int position) {
        FileBean bean = entries.get(position);
        if (bean.isDir()) {
            current = new File(bean.getPath());
        } else if (!selected.remove(bean) && selected.size() < maxCount) {
            selected.add(bean);
        }
        load();
    }

    private TextView text(FontBean font) {
        TextView view = new TextView(requireContext());
        view.setText(font.getText());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
        view.setTextColor(font.getColor());
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
