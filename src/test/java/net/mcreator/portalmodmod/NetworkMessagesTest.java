/*
 * For each message class the packet handler registers, builds an instance with sample arguments,
 * encodes it, decodes those bytes and encodes the result again. The two byte arrays must be equal.
 * Comparing bytes means a message needs no `equals`, but a field that `buffer` never writes goes
 * unchecked. Encoding goes through a public static `buffer(message, PacketBuffer)` method and
 * decoding through a public constructor taking a `PacketBuffer`; a class lacking either fails the
 * test.
 */
package net.mcreator.portalmodmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Every registered message reads back what it wrote: encode, decode, encode again gives the same bytes. */
class NetworkMessagesTest {

	@Test
	void everyMessageRoundTrips() throws Exception {
		StandInLauncher.start();
		for (Class<?> type : PortalmodModMod.PACKET_HANDLER.getMessageTypes().values()) {
			Constructor<?> made = null;
			for (Constructor<?> c : type.getConstructors())
				if (c.getParameterCount() > 0 && c.getParameterTypes()[0] != PacketBuffer.class
						&& (made == null || c.getParameterCount() > made.getParameterCount()))
					made = c;
			Type[] params = made.getGenericParameterTypes();
			Object[] args = new Object[params.length];
			for (int i = 0; i < params.length; i++)
				args[i] = sample(params[i], i);
			Object message = made.newInstance(args);
			byte[] first = encode(type, message);
			Object decoded = type.getConstructor(PacketBuffer.class).newInstance(buffer(first));
			assertArrayEquals(first, encode(type, decoded), type.getSimpleName());
		}
	}

	private static PacketBuffer buffer(byte[] bytes) {
		PacketBuffer buffer = new PacketBuffer();
		buffer.writeBytes(bytes);
		return buffer;
	}

	private static byte[] encode(Class<?> type, Object message) throws Exception {
		PacketBuffer buffer = new PacketBuffer();
		Method encoder = type.getMethod("buffer", type, PacketBuffer.class);
		encoder.invoke(null, message, buffer);
		// The buffer is new, so its readable bytes are exactly what `buffer` wrote.
		byte[] bytes = new byte[buffer.readableBytes()];
		buffer.readBytes(bytes);
		return bytes;
	}

	/** A value of the type that differs from its default, varied by the parameter's place. */
	private static Object sample(Type type, int n) throws Exception {
		// Uses only the first type argument and returns an `ArrayList` of two samples, for places
		// `n` and `n + 1`.
		if (type instanceof ParameterizedType) {
			List<Object> list = new ArrayList<>();
			Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
			list.add(sample(element, n));
			list.add(sample(element, n + 1));
			return list;
		}
		Class<?> c = (Class<?>) type;
		// 3 + n is never the default 0 for any place n of zero or more.
		if (c == int.class || c == Integer.class)
			return 3 + n;
		if (c == float.class)
			return 0.25F + n;
		if (c == double.class)
			return 0.5 + n;
		// True at even places and false at odd ones.
		if (c == boolean.class)
			return n % 2 == 0;
		if (c == BlockPos.class)
			return new BlockPos(n, 64 + n, -n);
		if (c == Vector3d.class)
			return new Vector3d(n, 0.5, -n);
		if (c == ResourceLocation.class)
			return new ResourceLocation(PortalmodModMod.MODID, "sample_" + n);
		// Takes the second constant, or the first when the enum has only one.
		if (c.isEnum())
			return c.getEnumConstants()[Math.min(1, c.getEnumConstants().length - 1)];
		if (c.isArray()) {
			Object array = Array.newInstance(c.getComponentType(), 2);
			Array.set(array, 0, sample(c.getComponentType(), n));
			Array.set(array, 1, sample(c.getComponentType(), n + 1));
			return array;
		}
		// Any other type must have a public no-argument constructor, or the test fails here.
		return c.getConstructor().newInstance();
	}
}
