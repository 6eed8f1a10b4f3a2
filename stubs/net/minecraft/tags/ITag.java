// Stand-in for Minecraft 1.16.5's ITag (host, not rebuilt): only what this mod calls.
package net.minecraft.tags;

import java.util.List;
import java.util.Random;

/** A set of registry objects (blocks, entity types). */
public interface ITag<T> {
	/** contains */
	boolean func_230235_a_(T element);

	/** getAllElements */
	List<T> func_230236_b_();

	/** getRandomElement */
	default T func_205596_a(Random random) {
		List<T> elements = this.func_230236_b_();
		return elements.get(random.nextInt(elements.size()));
	}

	/** A tag with an id, whose contents come from the data files of that id. */
	public interface INamedTag<T> extends net.minecraft.tags.ITag<T> {
	}
}
