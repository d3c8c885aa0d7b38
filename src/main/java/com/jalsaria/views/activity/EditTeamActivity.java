/*
 * Edits a shop's detail page: up to six shop photos, a text introduction and a list of team
 * members, each with a name, a job and a head picture. Photos come from the picker into
 * selectedPhotos, which is shared with photoAdapter, and head pictures come from the gallery or
 * camera into the row stored in pos. Pressing next starts DownLoadImage, which turns every photo
 * path into a Base64 PNG off the main thread. onPostExecute then stores the array in base64imgs
 * before calling openShopTeamImg, so the getBase64img getters read filled values.
 * openShopImgSuccess or onFailure ends the upload, and code "0" leads on to MainActivity.
 */
package com.jalsaria.views.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalsaria.R;
import com.jalsaria.adapter.PhotoAdapter;
import com.jalsaria.adapter.ShopTeamAdapter;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Team;
import com.jalsaria.bean.Teams;
import com.jalsaria.biz.TeamBiz;
import com.jalsaria.core.BaseAppCompatActivity;
import com.jalsaria.customview.ListViewForScrollView;
import com.jalsaria.iviews.IOpenShopView;
import com.jalsaria.payment.alipay.Base64;
import com.jalsaria.presenter.OpenShopPresenter;
import com.jalsaria.utils.L;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 描述:开店界面：进行门店详情编辑
 */
public class EditTeamActivity extends BaseAppCompatActivity implements IOpenShopView {


    public static final int REQUEST_CODE = 0x1;// 修改图片requestCode
    /**
     * Passed to photoAdapter in initData; onActivityResult adds and removes paths here and then
     * notifies that adapter.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Number of chosen photos, raised and lowered in onActivityResult together with
     * selectedPhotos; checkPermission opens the picker only while it is 0 to 5.
     */
    int imgNum = 0;
    private PhotoAdapter photoAdapter;
    @Bind(R.id.tv_title)
    TextView tvTitle;// 标题
    @Bind(R.id.back)
    LinearLayout back;//返回，左上角
    @Bind(R.id.tv_help)
    TextView tvHelp;// 帮助
    @Bind(R.id.tv_preview)
    TextView tvPreview;// 预览
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.add_content)
    EditText addContent;// 添加描述
    @Bind(R.id.iv_add_employee)
    ImageView ivAddEmployee;// 加号图片，添加员工
    @Bind(R.id.bt_next)
    Button btNext;// 底部
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.lv_team)
    ListViewForScrollView listView;
    /**
     * Rebound to adapter.getTeams() before rows are added or read for head pictures.
     */
    private List<Team> teams;
    private ShopTeamAdapter adapter;
    private ImageView ivAdd;
    private int currentPosition;
    private String currentname;
    private String currentjob;
    /**
     * -1 until a name is typed, then the row of the last name edit. currentJobEditPosition does the
     * same for job edits.
     */
    private int currentEditPosition = -1;
    private int currentJobEditPosition = -1;
    private int setImg_code = -1;
    /**
     * Last head picture decoded from the gallery or camera.
     */
    private Bitmap bitmap;
    private List<Bitmap> bitmaps;
    private ProgressDialog progressDialog;
    /**
     * Base64 of the PNG bytes of the last gallery head picture.
     */
    private String base64img;
    private OpenShopPresenter mPresenter;

    private static final int PHOTO_REQUEST_CAMERA = 3;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private Uri uri;
    /**
     * Declared float so w / DISPLAY_WIDTH divides in floating point and Math.ceil can round up: a
     * 1000-pixel width gives 3.33, which becomes 4.
     */
    public static final float DISPLAY_WIDTH = 300;//指定图片的显示宽度
    public static final float DISPLAY_HEIGHT = 372;//指定图片的显示高度
    /**
     * Null until the first DownLoadImage finishes; the six getBase64img getters index into it.
     */
    private String[] base64imgs;//压缩的图片，用于提交到后台。
    private String sid;
    /**
     * Row whose head picture is being chosen; set by the row click before showDailog, and read
     * when the gallery or camera result arrives.
     */
    private int pos;
    private int isClickView = 0;// 是否点击了图片


    /**
     * Android6.0权限管理，先检查权限是否授予
     *
     * @param requestCode 权限请求代码
     */
    private void checkPermission(@NonNull final int requestCode) {
        // The picker opens at once while READ_EXTERNAL_STORAGE is held, else from
        // onRequestPermissionsResult once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 用户已经拒绝过一次：先给出解释，再次申请
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The explanation appears only after an earlier denial; the request below is made
                // either way.
                toast("选择图片需要读取存储的权限");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            // At 6 or more chosen photos, or a negative count, the picker is not opened.
            if (imgNum < 0 || imgNum >= 6) {
                // 图片数量不在0到5之间
                return;
            }

            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            // With 4 photos chosen the picker allows 2 more, so the total stays at 6.
            intent.setPhotoCount(6 - imgNum);
            intent.setColumn(3);
            // The picker answers with REQUEST_CODE, not the permission code, and is handled by the
            // first branch of onActivityResult.
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 授权后打开图片选择器
        if (requestCode == 43 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Calling checkPermission again now finds the permission held and opens the picker; a
            // denial, or any other request code, does nothing here.
            checkPermission(requestCode);
        }
    }

    /**
     * Uses REQUEST_CODE so the SELECTED_PHOTOS/DELETED_PHOTOS result is merged by the same
     * branch as the picker.
     */
    public void previewPhoto(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 下载网络图片，返回Bitmap
     *
     * @param url 图片地址
     * @return 解码后的图片，失败时为null
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 2 * 1024);
            // The whole response is collected in memory so decodeByteArray can read it in one
            // pass.
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 4028);
            copy(in, out);
            out.flush();
            byte[] data = dataStream.toByteArray();

            // decodeByteArray returns null for bytes that are not an image, and DownLoadImage
            // stops on that null.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            // A failed connection or read also yields null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Not cancelable. openShopImgSuccess or onFailure dismisses it.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在上传");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    @Override
    protected void initData() {

        // Shop id from the starting intent, handed back by getIds.
        sid = getIntent().getStringExtra("sid");

        tvTitle.setText("详细信息");
        tvPreview.setVisibility(View.GONE);

        mPresenter = new OpenShopPresenter(this);
        // attachView gives the presenter this activity as its IOpenShopView.
        mPresenter.attachView(this);
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        // Three-column vertical staggered grid of the chosen photos.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
        // The add cell asks for storage permission first, which leads to the picker.
        photoAdapter.setOnAddImgClickListener(new PhotoAdapter.OnAddImgClickListener() {
            @Override
            public void addImg() {
                // 43 is the permission request code. The picker itself is started with REQUEST_CODE.
                checkPermission(43);
            }
        });

        listView = $(R.id.lv_team);
        // Starts empty; rows appear only through ivAddEmployee.
        teams = new ArrayList<>();

        adapter = new ShopTeamAdapter(this, teams, new ShopTeamAdapter.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                // pos holds the tapped row so onActivityResult knows whose head picture to
                // replace.
                isClickView = 1;
                pos = position;
                showDailog();
            }
        }, new ShopTeamAdapter.MOnTextWatcher() {
            @Override
            public void onTextChange(final CharSequence s, final int position) {
                // Each watcher writes only its own field of the edited row.
                currentname = s.toString();
                currentEditPosition = position;
                adapter.getTeams().get(position).setName(currentname);
            }
        }, new ShopTeamAdapter.MOnTextJobWatcher() {
            @Override
            public void onTextChange(final CharSequence s, final int position) {
                currentjob = s.toString();
                currentJobEditPosition = position;
                adapter.getTeams().get(position).setJob(currentjob);
            }
        }, new ShopTeamAdapter.OnDeleteItemClick() {
            @Override
            public void onClick(View v, int position) {
                // Positions shift after this, so the rows of the last edits are forgotten; the
                // watchers have already written those edits into their rows.
                currentEditPosition = -1;
                currentJobEditPosition = -1;
                teams.remove(position);
                // Redraws the list without the removed row.
                adapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(adapter);
    }

    private void showDailog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(new String[]{"相册", "拍照"}, 0,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 is shown checked, but nothing starts until the user taps;
                                // either tap starts its activity and closes the dialog.
                                switch (which) {
                                    case 0:
                                        Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent1.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent1.setType("image/*");
                                        // The result comes back as PHOTO_REQUEST_GALLERY with a
                                        // content uri in data.
                                        startActivityForResult(Intent.createChooser(intent1, "选择图片"), PHOTO_REQUEST_GALLERY);
                                        break;
                                    case 1:
                                        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // No output file is given, so the camera returns a small
                                        // bitmap in the "data" extra.
                                        startActivityForResult(intent2, PHOTO_REQUEST_CAMERA);
                                        break;
                                    default:
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null).show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片
        List<String> photos = null;
        List<String> deletePhotos = null;
        // Picker results carry SELECTED_PHOTOS and DELETED_PHOTOS path lists; either may be
        // missing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                deletePhotos = data.getStringArrayListExtra("DELETED_PHOTOS");
            }
            if (photos != null) {
                // Example: with imgNum 2, picking 3 gives 5, and one deleted path then leaves 4.
                imgNum += photos.size();
                for (String imgPath : photos) {
                    selectedPhotos.add(imgPath);
                }
            }

            if (deletePhotos != null) {
                imgNum -= deletePhotos.size();
                for (String path : deletePhotos) {
                    // remove drops only the first equal path.
                    selectedPhotos.remove(path);
                }
            }

            photoAdapter.notifyDataSetChanged();
            // Returning here keeps the head-picture branches from seeing this result.
            return;
        }

        //从相册选择员工头像
        if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {
            uri = data.getData();
            try {
                String[] proj = {MediaStore.Images.Media.DATA};

                // 查询多媒体数据库获取图片路径
                Cursor cursor = managedQuery(uri, proj, null, null, null);

                // 获得用户选择的图片路径所在列的索引值
                if (cursor != null) {
                    // Throws when the DATA column is missing; the catch below then shows the
                    // failure toast.
                    int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                    cursor.moveToFirst();
                    // File path of the chosen image, read from the first row of the cursor.
                    String img_path = cursor.getString(colunm_index);
                    // Only paths ending in one of the six listed forms are used; any other path
                    // leaves the row unchanged and shows nothing.
                    if (img_path.endsWith("jpg") || img_path.endsWith("png") || img_path.endsWith("jpeg")
                            || img_path.endsWith("JPG") || img_path.endsWith("PNG") || img_path.endsWith("JPEG")) {

                        // Downsampled toward 300 by 372 before being shown as the head picture.
                        bitmap = getimage(img_path);
                        base64img = Base64.encode(bitmap2Bytes(bitmap));

                        teams = adapter.getTeams();
                        Team team = teams.get(pos);
                        team.setHead(bitmap);
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Any failure here, such as a null path or a missing row, shows the load-failed
                // toast.
                e.printStackTrace();
                toast("图片加载失败");
            }
        }

        //拍照的员工头像：相机在 "data" 中返回缩略图
        if (requestCode == PHOTO_REQUEST_CAMERA && resultCode == RESULT_OK) {
            bitmap = data.getParcelableExtra("data");
            // The thumbnail goes to the row stored in pos, as with the gallery branch.
            adapter.getTeams().get(pos).setHead(bitmap);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 读取原图片按比例压缩后的图像
     *
     * @param srcPath 原图路径
     * @return Bitmap
     */
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap but fills outWidth and
        // outHeight.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        // Example: 1200 by 1600 gives widthScale ceil(4.0) = 4 and heightScale ceil(4.30) = 5, so
        // inSampleSize is 5, which the decoder rounds down to a power of two and reads at 1/4
        // size.
        int widthScale = (int) Math.ceil(w / DISPLAY_WIDTH);// 获取宽度的压缩比
        int heightScale = (int) Math.ceil(h / DISPLAY_HEIGHT);// 获取高度的压缩比
        // Both sides must exceed the display size; at 600 by 300 the heightScale is 1, so the
        // image decodes at full size.
        if (widthScale > 1 && heightScale > 1) {
            if (widthScale > heightScale) { // 以最大的方向进行压缩
                newOpts.inSampleSize = widthScale;
            } else {
                newOpts.inSampleSize = heightScale;
            }
        }

        newOpts.inJustDecodeBounds = false;
        // The real decode uses the sample size chosen above and returns null when the file can't
        // be decoded.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_team;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(final Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.bt_next)
    public void next() {
        //像加载网络图片那样加载图片，压缩
        String[] photoPaths = photoAdapter.getPhotoPaths().toArray(new String[photoAdapter.getPhotoPaths().size()]);
        DownLoadImage downLoadImage = new DownLoadImage(photoPaths);
        downLoadImage.execute();
    }

    /**
     * 异步加载并压缩图片，转成Base64后提交
     */
    class DownLoadImage extends AsyncTask<Void, Void, String[]> {// 下载图片

        /**
         * On success each element j is replaced by the Base64 PNG of photo j, and the same array
         * is returned.
         */
        private String[] mPath;

        public DownLoadImage(String[] path) {
            this.mPath = path;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            Bitmap bitmap;
            L.i("image", "mPath.length=" + mPath.length);
            for (int j = 0; j < mPath.length; j++) {
                // Paths starting with "http" are fetched over the network, which also covers
                // "https"; all others are read as local files.
                if (mPath[j].startsWith("http")) {
                    bitmap = GetLocalOrNetBitmap(mPath[j]);
                } else {
                    bitmap = decodeBitmap(mPath[j]);
                }
                // A picture that cannot be read stops the upload; onPostExecute says so.
                if (bitmap == null) {
                    return null;
                }
                // compress writes PNG and ignores the quality value, so the bytes are lossless
                // before Base64.
                mPath[j] = Base64.encode(bitmap2Bytes(bitmap));
            }
            // With no photos the loop is skipped and an empty array is returned, so all six
            // getBase64img getters return "".
            return mPath;
        }

        @Override
        protected void onPostExecute(String[] s) {
            super.onPostExecute(s);
            if (s == null) {
                toast("图片加载失败");
                return;
            }
            L.i("b", "s====" + s.length);

            // base64imgs must be assigned before openShopTeamImg so the image getters have values
            // when they are read.
            base64imgs = s;
            mPresenter.openShopTeamImg();
            showProgressDialog();
        }
    }

    /**
     * 读取原图片按比例压缩后的图像
     *
     * @param srcPath 原图路径
     * @return Bitmap
     */
    private Bitmap decodeBitmap(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true，即只读边不读内容
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        int widthScale = (int) Math.ceil(w / DISPLAY_WIDTH);// 获取宽度的压缩比
        int heightScale = (int) Math.ceil(h / DISPLAY_HEIGHT);// 获取高度的压缩比
        if (widthScale > 1 && heightScale > 1) {
            if (widthScale > heightScale) { // 以最大的方向进行压缩
                newOpts.inSampleSize = widthScale;
            } else {
                newOpts.inSampleSize = heightScale;
            }
        }
        newOpts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }


    /**
     * 添加员工操作：保存当前编辑的内容并新增一个员工
     */
    @OnClick(R.id.iv_add_employee)
    public void ivAddEmployee() {// 有两个TextWatch，注意接口对应

          // Writes the last typed name and job into their rows before adding one.
          if (currentEditPosition != -1 && adapter.getTeams().size() > currentEditPosition) {
            adapter.getTeams().get(currentEditPosition).setName(currentname);
            // The job is written only inside the name check, so a recorded job edit with no name
            // edit is not written here.
            if (currentJobEditPosition != -1 && adapter.getTeams().size() > currentJobEditPosition) {
                adapter.getTeams().get(currentJobEditPosition).setJob(currentjob);
            }
            toast("currentJob=" + currentjob);
        }

        // Each new row starts with the add-image icon as its head picture until a gallery or
        // camera picture replaces it through pos.
        Team team = new Team();
        Resources res = getResources();
        Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.icon_add_img);
        team.setHead(bmp);
        teams = adapter.getTeams();
        teams.add(team);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick methods through EditTeamActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads chunks of up to 4028 bytes until read returns -1 at the end of the stream.
        byte[] b = new byte[4028];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }


    /**
     * Left empty; of the presenter callbacks, this screen acts only on openShopImgSuccess and
     * onFailure.
     */
    @Override
    public void openShopSuccess(final OpenShopResult openShopResult) {

    }

    @Override
    public void findMyShopSuccess(final FindShopResult findShopResult) {

    }

    @Override
    public void openShopImgSuccess(final com.jalsaria.bean.Result result) {
        toast(result.getMsg());
        // Every answer dismisses the progress dialog. Only code "0" leads to MainActivity; any
        // other code only shows the message.
        if (TextUtils.equals("0", result.getCode())) {
            progressDialog.dismiss();
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage("提交成功，工作人员会在两个工作日内给出反馈").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // Finishing after starting MainActivity keeps Back from returning to this
                    // screen.
                    startActivity(new Intent(EditTeamActivity.this, MainActivity.class));
                    finish();
                    dialog.dismiss();
                }
            }).show();
            toast(result.getMsg());
            L.i(result.getMsg());
            //上传之后跳转到首页;
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void deleteShopSuccess(final com.jalsaria.bean.Result deleteShopResult) {

    }

    /**
     * This and the other getters that return null leave those shop fields unset; this screen
     * supplies only sid, the introduction, the team JSON and the six photos.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getArea() {
        return null;
    }

    @Override
    public String getDetailed_address() {
        return null;
    }

    @Override
    public String getTel() {
        return null;
    }

    @Override
    public String getWifi() {
        return null;
    }

    @Override
    public String getStopCart() {
        return null;
    }

    @Override
    public String getShopUserName() {
        return null;
    }

    @Override
    public String getLiAimg() {
        return null;
    }

    @Override
    public String getIdAimg() {
        return null;
    }

    @Override
    public String getIdBimg() {
        return null;
    }

    /**
     * Example: with 2 photos, getBase64img1 and getBase64img2 return data and getBase64img3
     * through getBase64img6 return "".
     */
    @Override
    public String getBase64img1() {
        return base64imgs.length > 0 ? base64imgs[0] : "";
    }

    @Override
    public String getBase64img2() {
        return base64imgs.length > 1 ? base64imgs[1] : "";
    }

    @Override
    public String getBase64img3() {
        return base64imgs.length > 2 ? base64imgs[2] : "";
    }

    @Override
    public String getBase64img4() {
        return base64imgs.length > 3 ? base64imgs[3] : "";
    }

    @Override
    public String getBase64img5() {
        return base64imgs.length > 4 ? base64imgs[4] : "";
    }

    @Override
    public String getBase64img6() {
        return base64imgs.length > 5 ? base64imgs[5] : "";
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public String getIntroduce() {
        L.i(addContent.getText().toString());
        return addContent.getText().toString();
    }

    @Override
    public String getJsonTeams() {
        // Gson serializes the converted list as a JSON array with one entry per team row.
        List<Teams> teams = TeamBiz.TeamToTeams(adapter.getTeams());// 将Team转换成Teams
        Gson gson = new Gson();
        String json = gson.toJson(teams);
        return json;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getLongitude() {
        return null;
    }

    @Override
    public String getLatitude() {
        return null;
    }

    @Override
    public String getIds() {
        return sid;
    }

    @Override
    public void onFailure(final String failedMessage) {
        // The upload dialog is closed before the message is shown.
        progressDialog.dismiss();
        toast(failedMessage);
        L.i(failedMessage);
    }

    /**
     * 获取SD卡根目录
     *
     * @return SD卡根目录路径
     */
    public static String getSDPath() {
        // The external storage directory is read only when its state is MEDIA_MOUNTED.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }

    /**
     * Used for both the gallery head picture and every shop photo before Base64 encoding.
     */
    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
