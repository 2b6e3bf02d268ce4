/*
 * Collects a repair report (device serial from CaptureActivity, area code, phone, description,
 * repair type and up to four cropped photos) and sends it to the presenter as a JSON body. Photos
 * come from the camera or the gallery and go through the system crop action. Each result is shown
 * as a thumbnail view, and its Uri is kept in photoViews. On save, photos without a URL are
 * uploaded. Each success records a rewritten URL and posts to uiHandler, which calls submitRepair
 * on the main thread. submitRepair sends the form once every shown photo has a URL, otherwise
 * re-uploads failed ones, and repairSent limits sending to once.
 */
package com.priroria.power.shudian.ui.problem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.priroria.activity.CaptureActivity;
import com.priroria.commons.api.ApiConfig;
import com.priroria.commons.helper.ImageUtils;
import com.priroria.commons.widget.BaseGridView;
import com.priroria.commons.widget.CommonToolbar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.BaseActivity;
import com.priroria.power.shudian.mvp.contract.RepairContract;
import com.priroria.power.shudian.presenter.RepairPresenter;
import com.priroria.power.shudian.util.ToastHelper;
import com.priroria.power.shudian.util.UrlUtils;
import com.priroria.power.shudian.util.oss.OssUploader;
import com.priroria.power.shudian.model.http.request.user.problem.InsertSysRepairDto;
import com.priroria.power.shudian.model.http.response.problem.RepairTypeResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.sys.OSSParamResponseDto;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.country.CountryActivity;
import com.priroria.power.shudian.ui.problem.adapter.RepairTypeAdapter;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the RepairContract.View for the injected RepairPresenter: the three show methods are its
 * callbacks, and initViews and submitRepair are where requests to it start.
 */
public class ProblemActivity extends BaseActivity<RepairPresenter>
        implements RepairContract.View {

    @BindView(R.id.rl_deviceSn)
    RelativeLayout rlDeviceScan;

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_areaCode)
    TextView tvAreaCode;

    @BindView(R.id.tv_deviceSn)
    TextView tvDeviceSn;

    @BindView(R.id.iv_scanning)
    ImageView ivScanning;

    @BindView(R.id.rl_problem_type_list)
    BaseGridView rlList;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_specific)
    EditText etSpecific;

    @BindView(R.id.tv_specific_number)
    TextView tvSpecificNumber;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.ll_photo_add)
    LinearLayout llPhotoAdd;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Form sent by submitRepair; initViews ends up with a fresh instance whose type defaults to 1
     * until a grid item is clicked.
     */
    InsertSysRepairDto repairDto;
    /**
     * Where the crop activity writes its output; read back under REQUEST_CROP to add the
     * thumbnail.
     */
    private Uri cropUri;
    /**
     * After takePhoto this holds the file from createImageFile, which becomes the crop output for
     * camera photos.
     */
    private File photoFile;
    /**
     * Where the camera app writes the full photo; it is the crop input under REQUEST_TAKE_PHOTO.
     */
    private Uri cameraUri;
    /**
     * Comma-joined rewritten URLs of uploaded photos, sent as the attachment; extended in
     * onSuccess and rebuilt when a photo is deleted.
     */
    private String attachmentUrls;
    private static final int REQUEST_TAKE_PHOTO = 110;
    private static final int REQUEST_CROP = 1;
    private static final int REQUEST_PICK_IMAGE = 2;
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Set only by checkPermissions when both permissions are held or the API is below 23; a
     * permission request leaves it as it was.
     */
    private boolean permissionGranted = false;
    BottomSheetDialog photoDialog;
    /**
     * Each shown thumbnail mapped to its cropped image Uri; its size is the count that
     * uploadedUrls must reach before the form is sent.
     */
    Map<View,Uri> photoViews = new HashMap<>();
    /**
     * Photos whose last upload failed; submitRepair re-uploads these while the counts still
     * differ.
     */
    Map<View,Uri> pendingUploads = new HashMap<>();
    /**
     * Thumbnail to uploaded URL; also the monitor that keeps URL bookkeeping consistent between
     * upload callbacks and deletes.
     */
    Map<View,String> uploadedUrls = new HashMap<>();
    private RepairTypeAdapter typeAdapter;
    /**
     * Set after the first submission so any later call to submitRepair returns at once.
     */
    private boolean repairSent;

    /**
     * Created during construction on the main thread, so handleMessage runs there; the message
     * content is ignored and every message just calls submitRepair.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            submitRepair();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initViews() {
        this.repairDto = new InsertSysRepairDto();

        typeAdapter = new RepairTypeAdapter(context);
        rlList.setAdapter(typeAdapter);
        rlList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The lambda reads the repairDto field at click time, so the selection lands on whichever
        // instance the field holds then; a null item leaves the type unchanged.
        rlList.setOnItemClickListener((parent, view, position, id) -> {
            typeAdapter.setSelectedIndex(position);
            RepairTypeResponseDto responseDto = (RepairTypeResponseDto) parent.getItemAtPosition(position);
            if(responseDto!=null){
                repairDto.setType(responseDto.getId());
            }
        });
        // Requested at start so that showUploadParams can store the storage parameters in
        // Preferences.
        presenter.loadUploadParams("REPAIR");
        toolbar.setNavigationOnClickListener(view->finish());

        // Replaces the instance created above; the type starts at 1 until a grid item is clicked.
        repairDto = new InsertSysRepairDto();
        repairDto.setType(1L);

        presenter.requestRepairTypes();
        bindListeners();

        initPhotoDialog();
    }
    @Override
    public void showUploadParams(OSSParamResponseDto responseDto) {
        // A null response stores nothing, keeping any values saved earlier.
        if(responseDto!=null){
            Preferences.saveOssKeyId(responseDto.getAccessKeyId());
            Preferences.saveOssKeySecret(responseDto.getAccessKeySecret());
            Preferences.saveOssBucket(responseDto.getBucket());
            Preferences.saveOssEndpoint(responseDto.getEndpoint());
            Preferences.saveOssPackageName(responseDto.getPackageName());
        }
    }

    @Override
    public void showRepairTypes(List<RepairTypeResponseDto> repairTypes) {
        // A null or empty list leaves the adapter's current types in place.
        if(repairTypes!=null && repairTypes.size()>0){
            typeAdapter.setTypes(repairTypes);
        }
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().injectProblemActivity(this);
    }

    @SuppressLint("CheckResult")
    private void bindListeners(){
        // Save is enabled only while both phone and description have non-blank text after
        // trimming; combineLatest emits once both fields have produced a value, so a phone of
        // three spaces keeps it disabled.
        Observable.combineLatest(RxTextView.textChanges(etPhone),RxTextView.textChanges(etSpecific),((CharSequence phone, CharSequence description) -> Boolean.valueOf(phone.toString().trim().length()>0&&description.toString().trim().length()>0)))
                .subscribe(filled -> tvSave.setEnabled(filled));
        // throttleFirst passes the first tap and drops the rest within two seconds; the scan
        // result comes back to onActivityResult under 10003.
        RxView.clicks(rlDeviceScan).throttleFirst(2L, TimeUnit.SECONDS).subscribe(e->{
            Intent intent = new Intent(context, CaptureActivity.class);
            startActivityForResult(intent,10003);
        });
        // Shows trimmed length over 140, e.g. "  abc " gives 3/140.
        RxTextView.textChanges(etSpecific).subscribe(y->tvSpecificNumber.setText(y.toString().trim().length()+"/140"));

        // With no photos both sizes are 0, so the form is sent at once. Otherwise every shown
        // photo not uploaded yet is uploaded, and submitRepair runs after each success.
        RxView.clicks(tvSave).throttleFirst(2L, TimeUnit.SECONDS).subscribe(e->{
            if(uploadedUrls.size() == photoViews.size()){
                submitRepair();
            }else{
                // Copied so that removing the uploaded keys leaves photoViews intact; e.g. three
                // photos with one uploaded leaves two to upload.
                Map<View,Uri> notUploaded = new HashMap<>(photoViews);
                notUploaded.keySet().removeAll(uploadedUrls.keySet());
                uploadAll(notUploaded);
            }
        });
    }

    private void initPhotoDialog(){
        photoDialog = new BottomSheetDialog(context);
        photoDialog.setContentView(R.layout.dialog_user_avatar);
        photoDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.albumTransparent));

        // checkPermissions must run first because it is what sets permissionGranted; the dialog
        // closes whether or not the camera or gallery opens.
        photoDialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            checkPermissions();
            if(permissionGranted){
                takePhoto();
            }
            photoDialog.dismiss();
        });
        photoDialog.findViewById(R.id.tv_take_pic).setOnClickListener(v -> {
            checkPermissions();
            if(permissionGranted){
                openGallery();
            }
            photoDialog.dismiss();
        });
        photoDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> photoDialog.dismiss());
    }

    /**
     * The picked image Uri comes back in data under REQUEST_PICK_IMAGE and goes to cropImage.
     */
    private void openGallery(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Copies the current screen values and attachment URLs into repairDto; it returns 0 in every
     * case, so submitRepair's check always passes.
     */
    private int fillRepairDto(){
        repairDto.setDeviceSn(tvDeviceSn.getText().toString());
        repairDto.setMobile(etPhone.getText().toString());
        repairDto.setDesc(etSpecific.getText().toString());
        repairDto.setAttachment(attachmentUrls);
        repairDto.setAreaCode(tvAreaCode.getText().toString());
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                // Camera and gallery results both go to cropImage; only the camera path passes
                // true, so that crop writes into photoFile.
                case REQUEST_TAKE_PHOTO:
                    cropImage(cameraUri, true);
                    break;
                case REQUEST_PICK_IMAGE:
                    cropImage(data.getData(), false);
                    break;
                // The crop has written to cropUri, which becomes a new thumbnail.
                case REQUEST_CROP:
                    addPhotoView(cropUri);
                    break;
                case 10003:
                    Bundle bundle = data.getExtras();
                    // The scanned string goes through UrlUtils.getUrlTail with the illegal-device
                    // text as its second argument; a result equal to that text is only toasted and
                    // leaves the serial unchanged.
                    String result = UrlUtils.getUrlTail(bundle.getString("result"),getString(R.string.illegal_device));
                    if(!result.equals(getString(R.string.illegal_device))){
                        tvDeviceSn.setText(result);
                    }else{
                        ToastHelper.showShortToast(getString(R.string.illegal_device));
                    }
                    break;
                case 10004:
                    // Area code chosen in CountryActivity, started from onClick under 10004.
                    tvAreaCode.setText(data.getStringExtra("countryCode"));
                    break;
                default:break;
            }
        }
    }

    @Override
    public void showRepairResult(CommonResultDto resultDto) {
        // The success toast shows only on code 0, but the screen closes for any result.
        if(resultDto.getCode()==0){
            ToastHelper.showShortToast(getString(R.string.submit_toast_true));
        }
        finish();
    }
    @OnClick({R.id.ll_photo_add,R.id.iv_scanning,R.id.tv_areaCode})
    public void onClick(View v){
        // iv_scanning starts CaptureActivity under 10003, the same as the rlDeviceScan click in
        // bindListeners.
        switch (v.getId()){
            case R.id.ll_photo_add:
                photoDialog.show();
                break;
            case R.id.tv_areaCode:
                startActivityForResult(new Intent(context, CountryActivity.class),10004);
                break;
            case R.id.iv_scanning:
                startActivityForResult(new Intent(context, CaptureActivity.class),10003);
                break;
        }
    }
    private void checkPermissions(){
        // Runtime checks apply from API 23; storage write and camera must both be held for the
        // flag to be set, otherwise both are requested.
        if(Build.VERSION.SDK_INT>22){
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            }else{
                permissionGranted = true;
            }
        }else{
            // 6.0以下安装时已授予权限
            permissionGranted = true;
        }
    }

    private void takePhoto(){
        // Gives a name of photo_ plus eight date digits, an underscore and six time digits; the
        // take_photo directory on external storage is made if absent.
        @SuppressLint("SimpleDateFormat")String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String fileName = "photo_" + timeStamp;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String path = Environment.getExternalStorageDirectory() + "/take_photo";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        photoFile = new File(dir, fileName + ".jpeg");

        // From API 29 the camera writes into a new MediaStore row, below it into a FileProvider or
        // file Uri for the take_photo file; in both cases photoFile is then replaced by the file
        // from createImageFile, which the crop uses later.
        if (Build.VERSION.SDK_INT >= 29) {
            cameraUri = createImageUri();
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            cameraUri = getFileUri(this, photoFile);
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // EXTRA_OUTPUT makes the camera save the full image at cameraUri instead of returning a
        // small bitmap.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,cameraUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Android 10 创建用来保存图片的Uri
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Inserts an empty row into the external images collection when storage is mounted,
            // otherwise into the internal one; the returned content Uri is where the camera
            // writes.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }
    /**
     * 创建用来保存图片的文件
     */
    private File createImageFile() throws IOException {
        // 文件名
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        // 自定义的图片目录 /sdcard/Android/data/包名/files/Pictures
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        // Named by the 14-digit timestamp alone, with no extension.
        File image = new File(storageDir, timeStamp);
        // 判断存储是否已挂载
        String state = EnvironmentCompat.getStorageState(image);
        // Null when the storage holding the file is not mounted, which leaves takePhoto with a
        // null photoFile.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return image;
    }
    /**
     * 剪切图片
     */
    private void cropImage(Uri url, boolean isTake){

        // Implicit intent to the system crop action; the result comes back under REQUEST_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(url, "image/*");// url是已经选择的图片Uri
        intent.putExtra("crop", "true");

        // 授予读写Uri的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高(设置显示图片宽高，放大只是放大显示，实际的图片还是原始的大小)
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false); // 设置为不返回数据

        // 设置保存路径
        if(isTake){
            cropUri = Uri.fromFile(photoFile);
        }else{
            @SuppressLint("SimpleDateFormat")String formatTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            File cropOutputFile = new File(Environment.getExternalStorageDirectory() + "/take_photo/", "photo_" + formatTime + ".jpeg");
            if(!cropOutputFile.getParentFile().exists()){
                cropOutputFile.getParentFile().mkdirs();
            }
            cropUri = Uri.fromFile(cropOutputFile);
        }

        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cropUri);

        // 主动刷新相册
        Intent refreshAlbum = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the source image before cropping starts.
        refreshAlbum.setData(url);
        this.sendBroadcast(refreshAlbum);

        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 生成Uri
     */
    private static Uri getFileUri(Context context, File file) {
        // A null context or file throws NullPointerException instead of returning null.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        // From API 24 a FileProvider content Uri is used, with the package name plus .fileprovider
        // as authority; below it a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    //添加小图片
    private void addPhotoView(Uri uri){
        // Each thumbnail is its own inflated view, and that view is the key in photoViews,
        // pendingUploads and uploadedUrls.
        View photoView = View.inflate(this, R.layout.problem_photo,null);
        ImageView ivPhoto = photoView.findViewById(R.id.image);
        ImageView ivDelete = photoView.findViewById(R.id.iv_delete);

        ivPhoto.setImageBitmap(ImageUtils.decodeUri(this,uri));
        // The delete icon carries its thumbnail as tag so the listener can find which entries to
        // drop.
        ivDelete.setTag(photoView);
        ivDelete.setOnClickListener(v -> {
            View view = (View) v.getTag();
            llPhoto.removeView(view);
            photoViews.remove(v.getTag());
            // Its upload is dropped too: no retry, and its URL leaves the attachments.
            synchronized (uploadedUrls) {
                pendingUploads.remove(view);
                if (uploadedUrls.remove(view) != null) {
                    attachmentUrls = TextUtils.join(",", uploadedUrls.values());
                }
            }
            // Deleting from four photos to three shows the add button again.
            llPhotoAdd.setVisibility(photoViews.size()==4?View.GONE:View.VISIBLE);
        });

        llPhoto.addView(photoView);
        photoViews.put(photoView,uri);
        // Adding the fourth photo hides the add button, capping the set at four.
        llPhotoAdd.setVisibility(photoViews.size()==4?View.GONE:View.VISIBLE);
    }

    //上传图片
    private void uploadImage(View view, Uri photoUri){
        OssUploader.getInstance().uploadImage(context, 100, photoUri.getPath(), new OssUploader.UploadCallback() {
            @Override
            public void onFailure(int requestId) {
                Log.e("oss","上传失败："+requestId);
                // A failed photo waits here and nothing else happens until a later success
                // triggers submitRepair, which re-uploads it.
                pendingUploads.put(view,photoUri);
            }

            @Override
            public void onSuccess(int requestId, String localPath, String onlineUrl) {
                Log.e("oss","上传完成："+localPath+"图片地址："+onlineUrl);
                // Uploads finish on the SDK's own threads: one at a time here.
                synchronized (uploadedUrls) {
                    if(TextUtils.isEmpty(attachmentUrls)){
                        // The uploader's base URL is swapped for ApiConfig's OSS URL before
                        // storing; the first URL starts the list and later ones follow a comma,
                        // giving a,b for two photos.
                        attachmentUrls = onlineUrl.replace(OssUploader.baseUrl,ApiConfig.getOssUrl());
                    }else{
                        attachmentUrls += ","+onlineUrl.replace(OssUploader.baseUrl,ApiConfig.getOssUrl());
                    }
                    uploadedUrls.put(view, onlineUrl.replace(OssUploader.baseUrl,ApiConfig.getOssUrl()));
                    // Clears a retry entry left by an earlier failure of this photo.
                    if(pendingUploads.get(view)!=null){
                        pendingUploads.remove(view);
                    }
                }
                // Posts to uiHandler so that submitRepair runs on the main thread once per
                // success.
                uiHandler.obtainMessage(0).sendToTarget();
            }

            @Override
            public void onProgress(int requestId, long current, long total) {
                Log.e("oss","上传中："+current);
            }
        });
    }

    /**
     * Starts one upload per entry; their callbacks arrive independently and in any order.
     */
    private void uploadAll(Map<View,Uri> uploads){
        for (Map.Entry<View,Uri> entry : uploads.entrySet()) {
            uploadImage(entry.getKey(), entry.getValue());
        }
    }

    // 图片全部上传完成后提交，否则重新上传失败的图片
    private void submitRepair(){
        // Each success calls this, so the form is sent once the last photo has a URL; until then,
        // failed photos are retried.
        // Uploads that finished together call it again after the form went out: nothing more is sent.
        if (repairSent) {
            return;
        }
        // Sends only when every shown photo has a URL, e.g. 3 of 3; with 2 of 3 the pending
        // failures are re-uploaded instead.
        if(uploadedUrls.size() == photoViews.size()){
            if(fillRepairDto()==0){
                Log.e("hly",gson.toJson(repairDto));
                // The body is repairDto serialized with gson as UTF-8 JSON, the same text logged
                // above.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(repairDto));
                presenter.submitRepairForm(body);
                repairSent = true;
            }
        }else{
            uploadAll(pendingUploads);
        }
    }

}
