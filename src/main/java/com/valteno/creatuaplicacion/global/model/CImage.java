package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

/**
 * A picture of the company or of a property. path is the server-relative path the backend gives
 * (for example "get-image-producto/626/"), or a local file path for a picture kept on the device.
 */
public class CImage {
    long id;
    String path;
    int width;
    int height;

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The images root followed by the path, as Product builds its URL. A null path gives the text
     * "null" at the end.
     */
    public String getRemoteUrl() {
        return BuildConfig.IMAGES_ROOT_URL + path;
    }

    /**
     * Property pictures may come as full URLs: those are returned as they are. Any other path is
     * appended to the images root, as getRemoteUrl does.
     */
    public String getPropertyRemoteUrl() {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return getRemoteUrl();
    }
}
