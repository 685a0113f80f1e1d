/*
 * Dialog that edits one key and value pair, offers earlier entries from SearchHistory as
 * suggestions, and reports the result through OnEditKvListener. Callers set data, status, type,
 * the highlight flag, waterLevels and the listener first, then call show(), which builds all views
 * and listeners afresh. The field mode records which input last gained focus ("1" for key, "2" for
 * value). It decides which history the list shows, which row is checked, which field a tap fills
 * and which history a delete removes from. Confirming validates according to settings, rejects a
 * key already used by another type 8 entry, saves both texts to history and calls onSave.
 */
package com.quadalin.wannengcamera.mapsearch;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.b.a.c_2;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model;
import com.quadalin.wannengcamera.utils.AppSettings;
import com.quadalin.wannengcamera.utils.SearchHistory;
import com.quadalin.wannengcamera.weight.MaxHeightRecyclerView;
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder;
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition;

import java.util.List;

import kotlin.Unit;

// Used to editing WaterKEY & value in waterMark...
public class EditKvDialog implements View.OnClickListener {
    private Activity activity;
    /**
     * Value supplied by the caller and handed back unchanged in onSave and onDelete, so the caller
     * can tell which entry was edited.
     */
    private int status;
    DialogBuilder dialog;

    private View contentView;
    private AppCompatEditText valueInput;
    private AppCompatEditText keyInput;
    private TextView deleteView;
    /**
     * Only the value 10 is tested: it makes show() display the delete button.
     */
    private int type;
    private TextView countView;
    private TextView historyView;
    /**
     * title is the original key. show() uses it as the heading and as the key field's starting
     * text, and onClick compares the edited key with it so that an unchanged key passes the
     * duplicate check.
     */
    private String title,value;
    private OnEditKvListener listener;
    /**
     * Scanned on confirm for entries of type 8 whose title equals the new key, so it must be set
     * before confirming whenever a listener is present.
     */
    private List<Water_Level_Model> waterLevels;

    /**
     * Boxed flag passed to the checkbox in show(), so setHighlighted should run before show().
     */
    private Boolean highlighted; // 是否高亮
    private LinearLayout highlightLayout;
    private CheckBox checkBox;

    // Key-value...1,2 分别代表：KEY,VALUE。
    String mode = "";
    // Key-history view...
    private MaxHeightRecyclerView historyList;
    /**
     * Shared by both input fields: its entries come from the history of whichever field last
     * gained focus.
     */
    private c_2<String,com.chad.library.b.a.e_2> historyAdapter =new c_2<String, com.chad.library.b.a.e_2>(R.layout.item_history) {
        @Override
        protected void B(@org.jetbrains.annotations.NotNull com.chad.library.b.a.e_2 helper, @org.jetbrains.annotations.Nullable String item) {
            helper.I(R.id.closeIv);
            TextView view = helper.Q(R.id.history);
            boolean checked  = false;
            // An entry is drawn checked when it equals the current text of the field that mode
            // points at; while mode is still empty, no entry matches. Example: with mode "1", key
            // text "Depth" and item "Depth", the row gets black text on the gray shape.
            if(mode.equals("1")&&keyInput.getText().toString().equals(item)||mode.equals("2")&&valueInput.getText().toString().equals(item)){
                checked= true;
            }
            view.setText(item);
            view.setTextColor(Color.parseColor(checked?"#000000":"#333333"));
            view.setBackgroundResource(checked ?R.drawable.gray_5_shape:0);
        }
    };
    /**
     * Set in show() from settings. When true, the key field is gone and an empty key passes
     * validation.
     */
    private boolean keyHidden;

    // 构造器...
    public EditKvDialog(Activity activity) {
        this.activity = activity;
    }
    /**
     * Runs after the delete confirmation. A true result reports onDelete with the stored status
     * and closes the dialog, while false leaves it open; null stands in for Kotlin Unit.
     */
    private Unit notifyResultAndDismiss(Boolean result) {
        if (result) {
            listener.onDelete(status);
            dismiss();
        }
        return null;
    }
                        /*****  V i e w   C l i c k  E v e n t     *****/

    // 1.Dialog content view click。
    private void onRootClick(View view) {
        dismiss();
    }

    private void onHighlightChanged(CompoundButton buttonView, boolean isChecked) {
        highlighted =isChecked;
    }

    /**
     * Focus on the key field switches mode to "1" and reloads the list from the key history; the
     * history heading is hidden when that history is empty.
     */
    private void onKeyFocusChanged(View v, boolean hasFocus) {
        // 显示历史搜索记录
        if (hasFocus) {
            mode = "1";
            historyAdapter.s1(SearchHistory.getHistory(mode));
            if (!historyAdapter.O().isEmpty()) {
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors onKeyFocusChanged, but uses mode "2" and the value history.
     */
    private void onValueFocusChanged(View v, boolean hasFocus) {
        // 显示历史搜索记录
        if (hasFocus) {
            mode = "2";
            historyAdapter.s1(SearchHistory.getHistory(mode));
            if (!historyAdapter.O().isEmpty()) {
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.GONE);
            }
        }
    }

    // 历史记录联想点击
    private void onHistoryItemClick(c_2 adapter, View view, int position) {
        // Copies the tapped entry into the field that owns the current list; any other mode does
        // nothing.
        switch (mode) {
            case "1":
                keyInput.setText(historyAdapter.O().get(position));
                break;
            case "2":
                valueInput.setText(historyAdapter.O().get(position));
                break;
        }
    }

    /**
     * Only a tap on the close icon counts. The entry is removed from stored history under the
     * current mode and then from the list, and the heading hides once the list is empty.
     */
    private void onHistoryItemDelete(c_2 adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.closeIv) {
            SearchHistory.removeHistory(mode, historyAdapter.O().get(position));
            historyAdapter.S0(position);
            if (historyAdapter.O().isEmpty()) {
                historyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recreates the dialog and every view on each call, so all setters must run before it; the
     * listeners registered here capture these fresh views.
     */
    public void show() {
        dialog = new DialogBuilder(activity);
        //View 绑定布局 与 控件...
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_edit_kv, null);
        // A tap on the content root that no child consumes closes the dialog.
        contentView.setOnClickListener(view -> {
            onRootClick(view);
        });

        keyInput = contentView.findViewById(R.id.key);
        historyList = contentView.findViewById(R.id.recyclerView);

        valueInput =  contentView.findViewById(R.id.value);
        deleteView = contentView.findViewById(R.id.delete);
        countView =  contentView.findViewById(R.id.countTv);
        historyView =contentView.findViewById(R.id.tvHis);
        TextView titleView = contentView.findViewById(R.id.dialog_title);
        titleView.setText(title);

        highlightLayout= contentView.findViewById(R.id.linear_highlight);
        checkBox = contentView.findViewById(R.id.check_box);

        // Hidden by default, and shown only when settings allow it for the current storage id.
        highlightLayout.setVisibility(View.GONE);
        checkBox.setChecked(highlighted);
        // settings...
        String id = MyApplication.getInstance().getStorage().getCurrentId();
        // 设置：是否显示高亮开关对象...
        if(AppSettings.helper.isHighlightVisible(id)) {
            highlightLayout.setVisibility(View.VISIBLE);
        }
        // 设置：是否显示key...
        keyHidden = AppSettings.helper.isKeyHidden(id);
        if(keyHidden){
            keyInput.setVisibility(View.GONE);
        }
        checkBox.setOnCheckedChangeListener((compoundButton,b)-> onHighlightChanged(compoundButton,b));
        // 设置：key是否可以编辑...
        keyInput.setFocusable(!AppSettings.helper.isKeyEditable());
        LogUtils.e("弹框类型：" + AppSettings.helper.getDialogType() + " >>> " + title );

        contentView.findViewById(R.id.dialog_sure).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.delete).setOnClickListener(this);

        // type 为 10 时显示删除按钮...
        if (type == 10) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        //key输入框焦点事件...
        keyInput.setOnFocusChangeListener((view, hasFocus) -> { onKeyFocusChanged(view,hasFocus); });
        // value 输入框焦点事件...
        valueInput.setOnFocusChangeListener((view, hasFocus) -> { onValueFocusChanged(view,hasFocus); });

        // 滚动历史列表时收起键盘
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                com.utils.toolbox.KeyboardUtils.hideSoftInput(activity, valueInput);
            }
        });

        // The fields are filled before the text watchers are attached, so this starting text does
        // not reach them; the counter is set directly on the next line.
        keyInput.setText(title);
        valueInput.setText(value);

        // The counter shows the value length out of 500; for example, a value of "hello" gives
        // "5/500". The counter does not cut the input itself.
        countView.setText(String.format("%d/500", valueInput.getText().toString().length()));

        // key-value 输入框监听...
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) { countView.setText(String.format("%d/500", s.toString().length()));
                // Redraws the history rows so that the checked entry follows what is typed.
                historyAdapter.notifyDataSetChanged();
            }
        });
        keyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                historyAdapter.notifyDataSetChanged();
            }
        });

        // 历史记录联想点击
        historyAdapter.w1((adapter, view, position) -> { onHistoryItemClick(adapter,view,position); });

        //历史记录联想删除
        historyAdapter.u1((adapter, view, position) -> { onHistoryItemDelete(adapter,view,position); });

        // The list starts empty; entries appear only after a field gains focus.
        historyAdapter.O().clear();
        historyList.setLayoutManager(new LinearLayoutManager(activity));
        historyList.setAdapter(historyAdapter);

        dialog.setContentView(contentView)
                .setPosition(DialogPosition.CENTER)
                .setCancelable(false)
                .show();
    }

    /**
     * Hides the soft keyboard tied to the value field, then closes the dialog if show() has
     * created one.
     */
    public void dismiss() {
        com.utils.toolbox.KeyboardUtils.hideSoftInput(activity, valueInput);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click; when true, an empty key passes validation.
        boolean allowEmpty = AppSettings.helper.isEmptyTitleAllowed();
        switch (v.getId()) {
            case R.id.delete:
                // Delete does not act at once: it opens a confirmation tip and passes it a
                // callback built on this dialog.
                AppSettings.helper.showTipDialog(activity, 11, false, new PermissionCallback(this));
                break;
            // Any other click, including cancel, just closes the dialog.
            default:
                dismiss();
                break;
            case R.id.dialog_sure:
                // With no listener, confirm skips validation and saving and only closes the
                // dialog.
                if (listener != null) {
                    String key = keyInput.getText().toString();
                    String viewText = valueInput.getText().toString();
                    boolean isExist = false;

                    // check data.
                    if (AppSettings.helper.isValidationRequired()) {
                        // 标题允许为空时不校验标题
                        if (key.isEmpty()&&!keyHidden&&!allowEmpty) {
                            ToastUtils.showShort("请输入标题");
                            return;
                        }
                        if (viewText.isEmpty()) {
                            ToastUtils.showShort("请输入内容");
                            return;
                        }
                    }
                    // 是否存在相同标题...
                    for (int i = 0; i < waterLevels.size(); ++i) {
                        if (waterLevels.get(i).getType() == 8 && waterLevels.get(i).getTitle().equals(key)) {
                            isExist = true;
                            LogUtils.e("是否存在相同的：" + waterLevels.get(i).getTitle() + " > " + key);
                            break;
                        }
                    }
                    LogUtils.e("是否存在相同的：" + isExist + ">" + title + ">" + key);
                    // The save goes ahead when the original title was empty, the key is unchanged,
                    // or no type 8 entry uses the key. Example: with title "A", key "B" and an
                    // existing type 8 entry titled "B", a toast appears and the dialog stays open.
                    // Key "A" saves even though "A" exists, because that is the entry being
                    // edited.
                    if (TextUtils.isEmpty(title) || title.equals(key) || !isExist) {
                        // Both texts are recorded in history under their modes before the listener
                        // runs.
                        SearchHistory.saveHistory("1", key);
                        SearchHistory.saveHistory("2", viewText);
                        listener.onSave(key, viewText, status,highlighted);
                    } else {
                        ToastUtils.showShort("类目中存在相同标题：" + key);
                        return;
                    }
                }
                // Reached after a save or when no listener is set; validation failures return
                // earlier and keep the dialog open.
                dismiss();
                break;
        }
    }


    /**
     * Must be called before show().
     */
    public void setData(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public void  setHighlighted(boolean highlighted){ this.highlighted = highlighted;}

    public void setWaterLevels(List<Water_Level_Model> waterLevels) {
        this.waterLevels = waterLevels;
    }

    public void setListener(OnEditKvListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Kotlin-style callback for the delete confirmation: it delegates to notifyResultAndDismiss
     * and returns null as Unit.
     */
    public Unit onDeleteConfirmed(Boolean result) {
        notifyResultAndDismiss(result);
        return null;
    }


    // 编辑结果监听...
    public interface OnEditKvListener {
        /**
         * highlighted carries the checkbox state, and status is the value given to setStatus.
         */
        void onSave(String key, String value, int status,boolean highlighted);
        void onDelete(int status);
    }
}
