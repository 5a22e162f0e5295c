package app.core;

/** The camera a camera renderer opens: its API, which camera, and the preview size asked for. */
public class CameraConfig {

    public com.faceunity.core.enumeration.b cameraType = com.faceunity.core.enumeration.b.CAMERA1;

    public com.faceunity.core.enumeration.a cameraFacing = com.faceunity.core.enumeration.a.CAMERA_FRONT;

    public int cameraWidth = 1280;

    public int cameraHeight = 720;
}
