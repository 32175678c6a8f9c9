/*
 * Switches the camera flash on and off as a torch through one shared instance. From Android M it
 * sets torch mode on the first camera ID through CameraManager. Earlier versions open the legacy
 * Camera, set flash mode to torch and start a preview, keeping that camera open until turnOff
 * stops and releases it. turnOn reports failure as IllegalStateException, while turnOff swallows
 * its errors.
 */
package app.torch;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

@SuppressWarnings("deprecation")
public class TorchController {

  /**
   * Set by the pre-M path and cleared to null once turnOff releases it.
   */
  public Camera camera;
  public CameraManager cameraManager;

  private TorchController() {
  }

  /**
   * Holder idiom: INSTANCE is created on first use of this class, and JVM class initialisation
   * makes that happen once.
   */
  public static class SingletonHolder {
    public static final TorchController INSTANCE = new TorchController();
  }

  @TargetApi(Build.VERSION_CODES.M)
  public void turnOff(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        if (cameraManager == null) {
          cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        // Takes the first ID in the list; an empty list throws, which is swallowed here.
        String cameraId = cameraManager.getCameraIdList()[0];
        cameraManager.setTorchMode(cameraId, false);
      } catch (Exception e) {
      }
    } else {
      try {
        boolean hasFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (hasFlash) {
          // If no camera is held, one is opened only so it can be stopped and released.
          if (camera == null) {
            camera = Camera.open();
          }
          final Camera camera = this.camera;
          camera.stopPreview();
          camera.release();
          this.camera = null;
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * =准备好Camera后，可以打开FlashLight，当然你也可以关闭它 @param context 必须传递
   */
  @TargetApi(Build.VERSION_CODES.M)
  public void turnOn(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        if (cameraManager == null) {
          cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        // Any failure, including an empty camera ID list, is rethrown as IllegalStateException, so
        // callers can undo their own state.
        String mCameraId = cameraManager.getCameraIdList()[0];
        cameraManager.setTorchMode(mCameraId, true);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    } else {
      try {
        boolean hasFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Without the flash feature nothing happens and no exception is thrown.
        if (hasFlash) {
          if (camera == null) {
            camera = Camera.open();
          }
          Camera.Parameters params = camera.getParameters();
          params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
          camera.setParameters(params);
          camera.startPreview();
        }
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
