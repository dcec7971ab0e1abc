// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served by the Maven
// registry): the view a camera's preview is shown in. Here it is a plain black FrameLayout; the
// camera stand-in (com.king.zxing.DefaultCameraScan) puts the frame the camera sees into it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }
}
