// Stand-in for GeckoLib 3's IBone (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.processor;

/** A posable bone: rotation in radians, position in model pixels, scale as a factor. */
public interface IBone {
	float getRotationX();

	float getRotationY();

	float getRotationZ();

	float getPositionX();

	float getPositionY();

	float getPositionZ();

	float getScaleX();

	float getScaleY();

	float getScaleZ();

	void setRotationX(float value);

	void setRotationY(float value);

	void setRotationZ(float value);

	void setPositionX(float value);

	void setPositionY(float value);

	void setPositionZ(float value);

	void setScaleX(float value);

	void setScaleY(float value);

	void setScaleZ(float value);

	float getPivotX();

	float getPivotY();

	void setHidden(boolean hidden);
}
