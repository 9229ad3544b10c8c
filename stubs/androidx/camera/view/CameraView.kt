/*
 * Stand-in for androidx.camera:camera-view's CameraView (CameraX), which no registry here serves
 * and whose camera this host does not have: a plain view where the camera would show.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
