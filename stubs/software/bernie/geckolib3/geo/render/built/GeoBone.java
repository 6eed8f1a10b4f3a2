// Stand-in for GeckoLib 3's GeoBone (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.processor.IBone;

/**
 * A bone of a model. The pivot is in model pixels with x mirrored into game space; the rest pose
 * (rotation in radians, position in model pixels, scale) is what the renderer applies, and what
 * animations overwrite through IBone.
 */
public class GeoBone implements IBone {
	public String name;
	public final List<GeoBone> childBones = new ArrayList<>();
	public final List<GeoCube> childCubes = new ArrayList<>();

	public float pivotX;
	public float pivotY;
	public float pivotZ;

	public float rotationX;
	public float rotationY;
	public float rotationZ;

	public float positionX;
	public float positionY;
	public float positionZ;

	public float scaleX = 1;
	public float scaleY = 1;
	public float scaleZ = 1;

	public boolean isHidden;

	@Override
	public float getRotationX() {
		return rotationX;
	}

	@Override
	public float getRotationY() {
		return rotationY;
	}

	@Override
	public float getRotationZ() {
		return rotationZ;
	}

	@Override
	public float getPositionX() {
		return positionX;
	}

	@Override
	public float getPositionY() {
		return positionY;
	}

	@Override
	public float getPositionZ() {
		return positionZ;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	@Override
	public float getScaleZ() {
		return scaleZ;
	}

	@Override
	public void setRotationX(float value) {
		rotationX = value;
	}

	@Override
	public void setRotationY(float value) {
		rotationY = value;
	}

	@Override
	public void setRotationZ(float value) {
		rotationZ = value;
	}

	@Override
	public void setPositionX(float value) {
		positionX = value;
	}

	@Override
	public void setPositionY(float value) {
		positionY = value;
	}

	@Override
	public void setPositionZ(float value) {
		positionZ = value;
	}

	@Override
	public void setScaleX(float value) {
		scaleX = value;
	}

	@Override
	public void setScaleY(float value) {
		scaleY = value;
	}

	@Override
	public void setScaleZ(float value) {
		scaleZ = value;
	}

	@Override
	public float getPivotX() {
		return pivotX;
	}

	@Override
	public float getPivotY() {
		return pivotY;
	}

	@Override
	public void setHidden(boolean hidden) {
		isHidden = hidden;
	}
}
