// Stand-in for the maker's Umeng share wrapper: the result of a share.
package moncity.umengcenter.share;

public interface ShareCallback {
    int SUCCESS = 0;
    int FAILURE = 1;
    int CANCEL = 2;

    void onResult(int status, Platform platform);
}
