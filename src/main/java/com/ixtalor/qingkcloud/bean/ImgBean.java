/*
 * Holds one image in several roles: a picked local file, an uploaded file, a built-in avatar or
 * the add button of a grid. Which fields matter depends on the role, and the three booleans carry
 * list state, selection and upload progress, starting false.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

/**
 * 图片：本地选中的图片、上传后的图片和系统头像。
 * Serializable, because lists of it are passed between activities in Intents and Bundles.
 */
public class ImgBean implements Serializable {
    /**
     * An explicit value keeps the serialized form's id fixed, instead of one computed from the
     * class shape, which would change when a member is added.
     */
    private static final long serialVersionUID = 1L;

    private String image_id;//图片id，上传后为服务器返回的文件名
    private String imgName;//原文件名
    private String imgPath;//本地路径
    private String thumbnails_img;//缩略图路径
    /**
     * Android resource ids are nonzero, so 0, the default, marks an image that is not a drawable
     * resource.
     */
    private int drawableId;//本地图片资源id
    private boolean addFlag;//是否是添加按钮
    private boolean selected;//是否选中
    private boolean uploadComplete;//是否上传完成

    public ImgBean() {
        Class<Hack> c = Hack.class;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getThumbnails_img() {
        return thumbnails_img;
    }

    public void setThumbnails_img(String thumbnails_img) {
        this.thumbnails_img = thumbnails_img;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isAddFlag() {
        return addFlag;
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUploadComplete() {
        return uploadComplete;
    }

    public void setUploadComplete(boolean uploadComplete) {
        this.uploadComplete = uploadComplete;
    }
}
