/*
 * Shows a text fetched from a remote API and lets the user copy it, fetch a new one, or save it to
 * a local list. onCreate binds the views and starts a background GET. The task's JSON reply fills
 * the two text views through the shared content and note fields. The View-taking methods read
 * those views back: copytext joins them for the clipboard, updatetext shows a placeholder and
 * fetches again, and collection appends them to the JSON array in word.json.
 */
package com.cyratro.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class yhyl extends Act {
    TextView originalText;
    TextView wordText;
    ImageView copyIcon;
    ImageView newIcon;
    ImageView collectIcon;
    /**
     * Hold the last parsed values; each onPostExecute overwrites them, with "出现错误" on a parse
     * failure.
     */
    String content ;
    String note;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhyl);
        originalText = this.findViewById(R.id.yhly_text);
        wordText = this.findViewById(R.id.yhly_text_en);
        copyIcon = this.findViewById(R.id.yhly_iv1);
        newIcon = this.findViewById(R.id.yhly_iv2);
        collectIcon = this.findViewById(R.id.yhly_iv3);

        copyIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_bt_copy));
        newIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_bt_new));
        collectIcon.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_bt_collection));
        // Runs only after the views are bound, because onPostExecute writes straight into
        // originalText and wordText.
        getText();

    }

    public void getText(){
        // A new task is built on every call because an AsyncTask instance can execute only once;
        // the URL and method are read by position in doInBackground.
        new FetchDataTask().execute("https://api.oick.cn/api/yhyl", "GET");
    }


    /**
     * With wordText "A" and originalText "B", the clipboard gets "A-B".
     */
    public void copytext (View view){
        //获取到剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("label", wordText.getText().toString()+"-"+originalText.getText().toString());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show();

    }

    public void updatetext(View view){
        // The placeholder stays if the result is null, since onPostExecute then only shows a
        // toast.
        originalText.setText("加载中");
        wordText.setText("加载中");
        getText();
    }

    public void collection(View view){
        File myFile = new File(getFilesDir(),"word.json");
        // A failed create is ignored here; the read below decides whether saving goes on.
        if(!myFile.exists()){
            try {
                FileUtils.write(myFile,"");
            }catch (Exception e){

            }//如文件不存在则创建文件
        }
        JSONObject item = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        String json;
        try{
            json = FileUtils.readfile(myFile);//读取文件
        }catch (Exception e){
            Toast.makeText(this,"",Toast.LENGTH_LONG).show();
            return;
        }
        try{
            // Uses non-short-circuit "|", so json.equals is evaluated even when json is null; only
            // reached with a non-null string here, since a failed read returns above.
            if (json== null | (json.equals(""))) {
                //当读取到文件中JSON无内容时，新建jsonArray对象
                jsonArray = new JSONArray();
            } else {
                //有内容则将内容填入jsonArray对象中
                jsonArray = new JSONArray(json);
            }//将已存放的JSON文件转换成JSONArray对象
            //将要收藏的内容存入JSONObject对象中
            item.put("word", wordText.getText().toString());
            item.put("Original", originalText.getText().toString());
            // Appends without checking for duplicates, so collecting the same text twice stores
            // two equal objects.
            jsonArray.put(item);

        }catch (Exception e){
            Toast.makeText(this,e+"",Toast.LENGTH_LONG).show();
            return;
        }//将内容存入jsonArray
        try{
            // Rewrites the full file with the array; a failed read or parse above returned first,
            // so the previous entries are kept.
            FileUtils.write(myFile,jsonArray.toString());
        }catch (Exception e){
            Toast.makeText(this,e+"",Toast.LENGTH_LONG).show();
            return;
        }//写入文件
        Toast.makeText(this,"收藏成功",Toast.LENGTH_LONG).show();
    }


    private class FetchDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String url = params[0];
            String method = params[1];

            String result;
            try {
                result = WebUtil.getDataFromUrl(url, method);
            } catch (Exception e) {
                // This message is not JSON, so parsing it in onPostExecute throws JSONException
                // and both views show "出现错误".
                result = "出现错误:" + e;
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // 更新界面显示
            // 先取出JSON中"data"的值，再解析其中的content和note字段；解析失败时用"出现错误"替换。
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Converting to a string and parsing again accepts "data" either as a nested
                    // object or as a string holding JSON; a missing key makes get throw
                    // JSONException.
                    String data = jsonObject.get("data").toString();
                    jsonObject = new JSONObject(data);
                    content = jsonObject.get("content").toString();
                    note = jsonObject.get("note").toString();
                } catch (JSONException e) {
                    content = "出现错误";
                    note = "出现错误";
                }
                originalText.setText(note);
                wordText.setText(content);
            } else {
                // Only reached if getDataFromUrl returns null, since a thrown exception is turned
                // into a message string above.
                Toast.makeText(yhyl.this, "出现错误", Toast.LENGTH_LONG).show();
            }
        }
    }

}
