// Stand-in for the face-beauty renderer SDK (not available here): the animation data of an avatar
// or scene; the stand-in plays no animation, so it holds nothing.
package model;

public class AnimationData {
}
