/*
 * One gallery entry: an image path that the banner pager appends to the base URL.
 */
package com.melvevia.loginimwalletWl.Banner;

public class GalleryObject {
    private String Image;

    public String getImage() {
        return Image;
    }
}
