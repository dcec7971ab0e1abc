// Stand-in for Luban (not served by the Maven registry): told how a compression went.
package top.zibin.luban;

import java.io.File;

/** All three are called on the main thread. */
public interface OnCompressListener {

    /** Before the work starts. */
    void onStart();

    /** With the compressed file, or the source itself when it needed no compression. */
    void onSuccess(File file);

    void onError(Throwable e);
}
