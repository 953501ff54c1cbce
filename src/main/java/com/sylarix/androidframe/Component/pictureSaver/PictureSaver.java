package com.sylarix.androidframe.Component.pictureSaver;

/**
 * Saves pictures shown in a pager to the gallery. The app only holds a reference to it and calls
 * nothing on it, so it has no members.
 */
public class PictureSaver {
}
