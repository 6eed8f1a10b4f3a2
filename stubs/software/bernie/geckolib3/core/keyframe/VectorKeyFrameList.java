// Stand-in for GeckoLib 3's VectorKeyFrameList (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.keyframe;

import java.util.ArrayList;
import java.util.List;

/** The keyframes of one channel (rotation, position or scale), per axis. */
public class VectorKeyFrameList<T> {
	public List<T> xKeyFrames;
	public List<T> yKeyFrames;
	public List<T> zKeyFrames;

	public VectorKeyFrameList(List<T> xKeyFrames, List<T> yKeyFrames, List<T> zKeyFrames) {
		this.xKeyFrames = xKeyFrames;
		this.yKeyFrames = yKeyFrames;
		this.zKeyFrames = zKeyFrames;
	}

	public VectorKeyFrameList() {
		this(new ArrayList<T>(), new ArrayList<T>(), new ArrayList<T>());
	}
}
