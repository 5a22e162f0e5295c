// Stand-in for the face-beauty renderer SDK (not available here): one of the feature controllers
// the SDK bridge builds; the stand-in renders nothing, so it holds nothing.
package com.faceunity.core.controller.bgSegGreen;

public class BgSegGreenController {
}
