/*
 * Edits a shop's introduction, its photo grid of up to six images and its team members, then
 * submits the changes through UpdateShopPresenter. initData fills the introduction field, the
 * photo grid and the team list from the shop passed in the arguments. Team edits, additions and
 * deletions change the adapter's team list directly. New photos come from a photo picker once
 * storage permission is granted, and team heads come from the gallery or the camera; each result
 * returns through onActivityResult by request code. Saving chains two AsyncTasks that turn photos
 * and remote heads into Base64 PNG strings, then calls updateShop, whose answer is read back
 * through the IUpdateShopView callbacks.
 */
package com.jalsaria.views.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalsaria.adapter.AddShopAdapter;
import com.jalsaria.adapter.TeamAdapter;
import com.jalsaria.bean.FindShopResult;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.customview.ListViewForScrollView;
import com.jalsaria.iviews.IUpdateShopView;
import com.jalsaria.payment.alipay.Base64;
import com.jalsaria.presenter.UpdateShopPresenter;
import com.jalsaria.utils.L;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.StoreManagementActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class DetailMessageFragment extends BaseFragment implements IUpdateShopView {

    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.add_content)
    EditText addContent;
    @Bind(R.id.iv_add_employee)
    ImageView ivAddEmployee;
    @Bind(R.id.bt_next)
    Button btNext;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.listView)
    ListViewForScrollView listView;
    public static final int REQUEST_CODE = 1;

    private static final String PHOTO_FILE_NAME = "logo.jpg";

    private static final int PHOTO_REQUEST_GALLERY = 2;

    private static final int PHOTO_REQUEST_CAMERA = 3;

    public static final float DISPLAY_WIDTH = 300;

    public static final float DISPLAY_HEIGHT = 372;
    /**
     * Filled in DownLoadImage.onPostExecute with one Base64 string per grid photo, in grid order.
     * getBase64img1 through getBase64img6 read from it.
     */
    private String[] base64imgs;
    private int currentPosition;

    private ProgressDialog progressDialog;

    private UpdateShopPresenter mPresenter;
    private TeamAdapter mTeamAdapter;
    private int pos;

    //相册的返回码
    private int setImg_code = -1;
    /**
     * Holds the URLs of the shop's existing images, plus any paths added later by the photo
     * picker. addShopAdapter is built from this list.
     */
    ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Counts the photos in the grid. It caps the picker so the total stays at six: it starts at
     * the shop's image count and moves with every picker result.
     */
    int imgNum = 0;
    //监听当前的时候输入监听的EditText的值
    private String currentname = "";
    private String currentjob = "";
    //监听的当前输入的位置
    private int currentEditPosition = -1;
    /**
     * The team row whose head the next gallery or camera result replaces. It is set by the row's
     * click handler before the source dialog opens.
     */
    private int mCurrentPhotoPosition = -1;
    private int mCurrentTeamPosition = -1;

    private String currentName = "";
    private int editPosition = -1;
    FindShopResult.ShopsBean shop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_detail_message);
        // Binding goes through DetailMessageFragment$$ViewBinder, whose findRequiredView calls
        // fail if any of the seven ids is absent from the view.
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initListener() {
    }

    AddShopAdapter addShopAdapter;

    @Override
    protected void initData() {

        // The arguments must carry a serialized ShopsBean under the key "shop". Every later step
        // of initData reads from it.
        shop = (FindShopResult.ShopsBean) getArguments().getSerializable("shop");
        addContent.setText(shop.getIntroduce());
        L.i("b", "img size=" + shop);
        selectedPhotos.clear();
        for (int i = 0; i < shop.getShopImgs().size(); i++) {
            String url = shop.getShopImgs().get(i).getUrl();
            selectedPhotos.add(url);
            L.i("b","selectedPhotos"+selectedPhotos.size());
            L.i("b", "url=" + url);
        }
        // After the copy loop, imgNum equals the number of existing shop images, for example 4.
        // That leaves the picker two more slots.
        imgNum = shop.getShopImgs().size();
        addShopAdapter = new AddShopAdapter(getActivity(), selectedPhotos);
        addShopAdapter.setOnAddImgClickListener(new AddShopAdapter.OnAddImgClickListener() {
            @Override
            public void addImg() {
                // The same request code is matched in onRequestPermissionsResult, so a grant made
                // in the system dialog still opens the picker.
                checkPermission(12346);
            }
        });
        // The photo grid lays out three columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(addShopAdapter);


        mPresenter = new UpdateShopPresenter(getActivity());
        mPresenter.attachView(this);

        List<FindShopResult.ShopsBean.ShopTeamsBean> datas = shop.getShopTeams();
        // Rows come from the shop's own team list. The listeners below write name, job and head
        // into the beans returned by getTeams, which getJsonTeams later serializes.
        mTeamAdapter = new TeamAdapter(getActivity(), datas, R.layout.store_employee_item);
        //监听文字输入的变化
        mTeamAdapter.setOnTextwChange(new TeamAdapter.OnTextwChange() {
            @Override
            public void onChange(String str, int positon) {
                L.i("b", "str=" + str + positon);
                // Kept in its own row at once, so edits of one field or of several rows all stay.
                mTeamAdapter.getTeams().get(positon).setName(str);
            }
        });
        //监听工种输入的文字变化
        mTeamAdapter.setmOnTextJobChange(new TeamAdapter.OnTextJobChange() {
            @Override
            public void onChange(String str, int position) {
                mTeamAdapter.getTeams().get(position).setJob(str);
            }
        });
        mTeamAdapter.setmTeamOnClick(new TeamAdapter.OnTeamOnClick() {
            @Override
            public void onClick(View view, int pos) {
                // The row is saved before the dialog opens, because onActivityResult no longer
                // knows which row was clicked.
                mCurrentPhotoPosition = pos;
                invokeSystemPhotoPicker();
            }
        });
        mTeamAdapter.setmDeleteTeamOnClick(new TeamAdapter.OnDeleteTeamOnClick() {
            @Override
            public void onClick(View view, int pos) {
                mCurrentTeamPosition = pos;
                mTeamAdapter.getTeams().remove(pos);
                // 头像缓存按位置存放，随后面的行一起前移
                Map<Integer, Bitmap> mapBitmap = mTeamAdapter.getMapBitmap();
                mapBitmap.remove(pos);
                // Bitmaps are keyed by row index, so later keys shift down by one. With rows 0 to
                // 3 and row 1 deleted, key 1 is dropped, then key 2 moves to 1 and key 3 moves to
                // 2. A row that had no bitmap gets a null entry.
                for (int i = pos; i < mTeamAdapter.getTeams().size(); i++) {
                    mapBitmap.put(i, mapBitmap.remove(i + 1));
                }
                mTeamAdapter.notifyDataSetChanged();
            }
        });

        listView.setAdapter(mTeamAdapter);

    }

    private void checkPermission(@NonNull int requestCode) {

        //判断设置是否开
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        int permissionState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // When permission is missing, the picker is not opened here. It opens only once the
        // request callback sees a grant.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {


            //用户已经拒绝过一次，再次弹出权限申请对话框需要给用户一个解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                toast("选择图片需要读取存储的权限");
            }
            //申请权限
            // The result arrives in this fragment's onRequestPermissionsResult, which opens the
            // picker once permission is granted. Before Android 6.0 the permission is granted at
            // install, so this branch runs only where Fragment.requestPermissions exists.
            requestPermissions(new String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE}, requestCode);

        } else {
            // The picker opens only while fewer than six photos are present. setPhotoCount then
            // limits the selection to the remaining slots: with imgNum 4, at most 2 photos. At six
            // or more, a tap does nothing.
            if (imgNum >= 0 && imgNum < 6) {
                PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                intent.setPhotoCount(6 - imgNum);
                intent.setColumn(3);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 授权后打开图片选择器
        if (requestCode == 12346 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Running the check again after a grant takes the else branch above, which opens the
            // picker.
            checkPermission(requestCode);
        }
    }

    @OnClick(R.id.iv_add_employee)
    public void onClickAddTeam() {
        // Adds a blank team bean to the adapter's list. Its head is null, so DownTeamHead leaves
        // it as it is when saving.
        FindShopResult.ShopsBean.ShopTeamsBean teamItem = new FindShopResult.ShopsBean.ShopTeamsBean();
        for (FindShopResult.ShopsBean.ShopTeamsBean t : mTeamAdapter.getTeams()) {
            L.i("t=", "t=" + t.getName());
        }
        List<FindShopResult.ShopsBean.ShopTeamsBean> teamss = mTeamAdapter.getTeams();
        L.i("b", "editPosition=" + editPosition + "currentname=" + currentname);
        teamss.add(teamItem);
        mTeamAdapter.notifyDataSetChanged();


    }


    /**
     * Uses the picker's request code, so any SELECTED_PHOTOS or DELETED_PHOTOS this activity
     * returns update the grid like a picker result.
     */
    public void previewPhoto(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Choice 0 asks for any openable image under PHOTO_REQUEST_GALLERY. Choice 1 starts the camera
     * under PHOTO_REQUEST_CAMERA. The dialog closes after either choice, and Cancel does nothing.
     */
    private void invokeSystemPhotoPicker() {
        new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(new String[]{"相册", "拍照"}, 0,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                        galleryIntent.setType("image/*");
                                        startActivityForResult(Intent.createChooser(galleryIntent, "选择图片"), PHOTO_REQUEST_GALLERY);
                                        break;
                                    case 1:
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null).show();
    }


    /**
     * Handles three request codes. REQUEST_CODE updates the photo grid; PHOTO_REQUEST_GALLERY and
     * PHOTO_REQUEST_CAMERA set the head of the row in mCurrentPhotoPosition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从相册返回的数据
        List<String> photos = null;
        List<String> deletePhotos = null;

        if (resultCode == getActivity().RESULT_OK) {
            if (data != null) {
                photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                deletePhotos =
                        data.getStringArrayListExtra("DELETED_PHOTOS");
            }

            switch (requestCode) {
                case REQUEST_CODE:
                    if (photos != null) {
                        // Additions and deletions both adjust imgNum. For example, 2 selected and
                        // 1 deleted gives a net change of +1, which keeps the six-photo cap in
                        // step with the grid.
                        imgNum += photos.size();
                        for (String photo : photos) {
                            selectedPhotos.add(photo);
                        }
                    }
                    if (deletePhotos != null) {
                        imgNum -= deletePhotos.size();
                        for (String deletePhoto : deletePhotos) {
                            selectedPhotos.remove(deletePhoto);
                        }

                    }
                    L.i("photoAdapter=" + addShopAdapter.getPhotoPaths().size());
                    addShopAdapter.notifyDataSetChanged();
                    break;
            }
        }

        // Resolves the returned content URI to a file path through the MediaStore DATA column. It
        // then scales the file with getimage, stores it as a Base64 PNG head and caches the bitmap
        // for display.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (resultCode == getActivity().RESULT_OK) {
                Uri uri = data.getData();
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    @SuppressWarnings("deprecation")
                    Cursor cursor = getActivity().managedQuery(uri, proj, null, null, null);
                    if (cursor != null) {
                        // 获得用户选择的图片的索引值
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        // 最后根据索引值获取图片路径
                        String path = cursor.getString(column_index);
                        //判断是否是图片结尾
                        if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg") ||
                                path.endsWith("JPG") || path.endsWith("PNG") || path.endsWith("JPEG")) {
                            Bitmap bitmap = getimage(path);

                            String base64img = Base64.encode(bitmap2Bytes(bitmap));

                            List<FindShopResult.ShopsBean.ShopTeamsBean> teams = mTeamAdapter.getTeams();
                            FindShopResult.ShopsBean.ShopTeamsBean shopTeamsBean = teams.get(mCurrentPhotoPosition);
                            shopTeamsBean.setHead(base64img);
                            Map<Integer, Bitmap> mapBitmap = mTeamAdapter.getMapBitmap();
                            // The adapter's bitmap map is keyed by row position; deleting a row
                            // moves the later rows' bitmaps along with them.
                            mapBitmap.put(mCurrentPhotoPosition, bitmap);
                            mTeamAdapter.notifyDataSetChanged();


                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("图片加载失败");
                }

            }
        }

        //拍照的员工头像：相机在 "data" 中返回缩略图
        if (requestCode == PHOTO_REQUEST_CAMERA && resultCode == getActivity().RESULT_OK) {
            // The camera's small "data" bitmap is used as is, with no scaling, before it is
            // encoded and cached like a gallery head.
            Bitmap bitmap = data.getParcelableExtra("data");
            mTeamAdapter.getTeams().get(mCurrentPhotoPosition).setHead(Base64.encode(bitmap2Bytes(bitmap)));
            mTeamAdapter.getMapBitmap().put(mCurrentPhotoPosition, bitmap);
            mTeamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads only the image bounds first, then decodes with a sample size set by the ratios to 300
     * by 372. For a 1200 by 1600 image, w is ceil(4.0) = 4 and h is ceil(4.30) = 5, so be = 5. If
     * either ratio rounds to 1 or less, for example 600 by 300 giving w 2 and h 1, the image
     * decodes at full size.
     */
    private Bitmap getimage(String srcPath) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设为true
        op.inJustDecodeBounds = true;
        // 此时返回bm为空
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, op);

        int be = 1;

        // 计算应该缩放的比率
        int w = (int) Math.ceil(op.outWidth / DISPLAY_WIDTH);
        int h = (int) Math.ceil(op.outHeight / DISPLAY_HEIGHT);
        if (w > 1 && h > 1) {
            if (w > h) {
                be = w;
            } else {
                be = h;
            }
        }
        op.inSampleSize = be;
        op.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(srcPath, op);

        return bitmap;

    }


    @OnClick(R.id.bt_next)
    public void onClickSave() {
        // Copies the grid's paths into a new array. DownLoadImage overwrites that array in place,
        // so the adapter's list keeps its URLs and paths.
        String[] path = addShopAdapter.getPhotoPaths().toArray(new String[addShopAdapter.getPhotoPaths().size()]);
        showProgressDialog();
        DownLoadImage load = new DownLoadImage(path);
        load.execute();

    }

    /**
     * Reads the whole stream opened from the URL into memory, then decodes it. It returns null on
     * an IOException, and decodeByteArray also returns null when the bytes are not an image; both
     * cases make the calling task stop the save.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 2048);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 4028);
            copy(in, out);
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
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
     * Copies chunks until read returns -1. The caller closes the input stream.
     */
    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[4028];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * Uses the same bound-then-sample scaling as getimage. It decodes the local paths of grid
     * photos during saving and returns null when the file cannot be decoded.
     */
    private Bitmap decodeBitmap(String str) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设为true
        op.inJustDecodeBounds = true;
        // 此时返回bm为空
        Bitmap bitmap = BitmapFactory.decodeFile(str, op);

        int be = 1;

        // 计算应该缩放的比率
        int w = (int) Math.ceil(op.outWidth / DISPLAY_WIDTH);
        int h = (int) Math.ceil(op.outHeight / DISPLAY_HEIGHT);
        if (w > 1 && h > 1) {
            if (w > h) {
                be = w;
            } else {
                be = h;
            }
        }

        op.inSampleSize = be;
        op.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(str, op);
        return bitmap;

    }

    public byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public String getProvince() {
        return "";
    }

    @Override
    public String getCity() {
        return "";
    }

    @Override
    public String getArea() {
        return "";
    }

    @Override
    public String getDetailed_address() {
        return "";
    }

    @Override
    public String getTel() {
        return "";
    }

    @Override
    public String getWifi() {
        return "";
    }

    @Override
    public String getStopCart() {
        return "";
    }

    @Override
    public String getBase64img1() {

        // Slots past the array's length are empty. With four photos, for example, getBase64img5
        // and getBase64img6 return "".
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
        // The stored user id, or "" when none is saved under "u_userId".
        String uid = PrefUtils.getString(getActivity(), "u_userId", "");
        return uid;
    }

    @Override
    public String getIntroduce() {
        return addContent.getText().toString().trim();
    }

    @Override
    public String getJsonTeams() {
        // Serializes the adapter's team beans. By the time updateShop runs, DownTeamHead has
        // replaced remote heads with Base64 text.
        List<FindShopResult.ShopsBean.ShopTeamsBean> teamsList = mTeamAdapter.getTeams();
        Gson gson = new Gson();
        String json = gson.toJson(teamsList);
        L.i("prince", "str====" + json);
        return json;
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public String getsId() {
        // Reads the id from the shop held statically by StoreManagementActivity, not from the shop
        // in this fragment's arguments.
        return StoreManagementActivity.shop.getId() + "";
    }

    @Override
    public String getLongItude() {
        return "";
    }

    @Override
    public String getLatitude() {
        return "";
    }


    @Override
    public void findShopSuccess(FindShopResult findShopResult) {

    }

    @Override
    public void updateShopSuccess(com.jalsaria.bean.Result result) {
        // The progress dialog, made non-cancelable, is dismissed for every answer; a refusal also
        // shows the server's message.
        if (result.getCode().equals("0")) {
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Dismisses the dialog and shows the message passed to the callback.
        progressDialog.dismiss();
        toast(failedMessage);
    }


    /**
     * First step of saving. It turns each grid entry, remote or local, into a Base64 PNG string;
     * on success it hands off to DownTeamHead.
     */
    class DownLoadImage extends AsyncTask<Void, Void, String[]> {
        private String[] mPath;

        public DownLoadImage(String[] path) {
            mPath = path;
        }

        @Override
        protected String[] doInBackground(Void... args0) {
            L.i("image", "mPath.length=" + mPath.length);
            for (int j = 0; j < mPath.length; j++) {
                //判断是不是网络地址
                if (mPath[j].startsWith("http")) {
                    Bitmap bitmap = GetLocalOrNetBitmap(mPath[j]);
                    // A picture that cannot be read stops the save; onPostExecute says so.
                    if (bitmap == null) {
                        return null;
                    }
                    String base64Image = Base64.encode(bitmap2Bytes(bitmap));
                    mPath[j] = base64Image;
                } else {
                    Bitmap bitmap = decodeBitmap(mPath[j]);
                    if (bitmap == null) {
                        return null;
                    }
                    // base64
                    String base64Image = Base64.encode(bitmap2Bytes(bitmap));
                    mPath[j] = base64Image;
                }
            }
            return mPath;
        }

        @Override
        protected void onPostExecute(String[] s) {
            super.onPostExecute(s);
            if (s == null) {
                progressDialog.dismiss();
                toast("图片加载失败");
                return;
            }

            L.i("b", "s====" + s.length);
            // These strings are what getBase64img1 through getBase64img6 return.
            base64imgs = s;

            // Team heads are converted only after every grid photo has converted, so a photo
            // failure never reaches updateShop.
            DownTeamHead downTeamHead = new DownTeamHead(mTeamAdapter.getTeams());
            downTeamHead.execute();
        }


    }

    /**
     * A new dialog is created on each save. It is dismissed when either task returns null and in
     * each presenter callback.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("正在修改");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    /**
     * Second step of saving. It works on the adapter's own team list and changes its beans in
     * place.
     */
    class DownTeamHead extends AsyncTask<Void, Void, List<FindShopResult.ShopsBean.ShopTeamsBean>> {

        private List<FindShopResult.ShopsBean.ShopTeamsBean> teamsBeens;

        public DownTeamHead(List<FindShopResult.ShopsBean.ShopTeamsBean> teamsBeens) {
            this.teamsBeens = teamsBeens;
        }

        @Override
        protected List<FindShopResult.ShopsBean.ShopTeamsBean> doInBackground(Void... args0) {
            L.i("image", "mPath.length=" + teamsBeens.size());
            for (int j = 0; j < teamsBeens.size(); j++) {
                //判断是不是网络地址
                FindShopResult.ShopsBean.ShopTeamsBean teamsBean = teamsBeens.get(j);
                String head = teamsBean.getHead();
                // Only remote heads are fetched. Heads set from the gallery are already Base64 and
                // pass through unchanged, as does a new member's missing head.
                if (head != null && head.startsWith("http")) {
                    Bitmap bitmap = GetLocalOrNetBitmap(head);
                    if (bitmap == null) {
                        return null;
                    }
                    String base64Image = Base64.encode(bitmap2Bytes(bitmap));
                    // The remote head is overwritten in the bean itself. After one successful
                    // save, the row no longer holds its URL.
                    teamsBean.setHead(base64Image);
                }
            }
            return teamsBeens;
        }

        @Override
        protected void onPostExecute(List<FindShopResult.ShopsBean.ShopTeamsBean> s) {
            super.onPostExecute(s);
            if (s == null) {
                progressDialog.dismiss();
                toast("图片加载失败");
                return;
            }
            mTeamAdapter.setTeams(s);
            // Runs only after both tasks succeed, so the images and team JSON returned by the
            // getters are already in Base64 form.
            mPresenter.updateShop();

        }


    }
}
