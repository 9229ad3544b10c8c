/*
 * Stand-in for androidx.camera:camera-view (CameraX views), which no registry here serves and
 * whose camera this host does not have: a plain view where the camera preview would be.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
