/*
 * Maps each of four sign quadrants to an 8x8x1 plate box in sixteenth-of-a-block units and
 * serializes a quadrant by its key. getPlateBox builds the floor box from the quadrant's half
 * offsets, tilts it onto a wall or flips it to the ceiling, then applies as many quarter turns as
 * getTurns picks for the facing.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;

public enum InfoSignQuadrant implements IStringSerializable {
	
	NORTH_WEST("north_west", 0, 0),
	NORTH_EAST("north_east", 1, 0),
	SOUTH_WEST("south_west", 0, 1),
	SOUTH_EAST("south_east", 1, 1);
	
	private static final InfoSignQuadrant[] VALUES = values();
	private static final double PLATE_SIZE = 8;
	private static final double PLATE_THICKNESS = 1;
	private static final double BLOCK_SIZE = 16;
	
	private final String key;
	private final int xHalf;
	private final int zHalf;
	
	private InfoSignQuadrant(String key, int xHalf, int zHalf) {
		this.key = key;
		this.xHalf = xHalf;
		this.zHalf = zHalf;
	}
	
	public static InfoSignQuadrant[] getQuadrants() {
		return VALUES;
	}
	
	@Override
	public String func_176610_l() {
		return this.key;
	}
	
	public String getKey() {
		return this.key;
	}
	
	public AxisAlignedBB getPlateBox(AttachFace face, Direction facing) {
		// NORTH_WEST starts as (0,0,0)-(8,1,8); SOUTH_EAST starts as (8,0,8)-(16,1,16).
		AxisAlignedBB box = new AxisAlignedBB(PLATE_SIZE * xHalf, 0, PLATE_SIZE * zHalf, PLATE_SIZE * xHalf + PLATE_SIZE, PLATE_THICKNESS, PLATE_SIZE * zHalf + PLATE_SIZE);
		if(face == AttachFace.WALL) {
			box = tiltOntoWall(box);
		}
		else if(face == AttachFace.CEILING){
			box = turnUpsideDown(box);
		}
		for(int turn = 0; turn < getTurns(face, facing); turn++) {
			box = turnClockwise(box);
		}
		return box;
	}
	
	private static int getTurns(AttachFace face, Direction facing) {
		int turns;
		switch(facing) {
		// Directions other than the four horizontal ones fall through to NORTH, giving zero turns.
		default:
		case NORTH:
			turns = 0;
			break;
		case EAST:
			turns = 1;
			break;
		case SOUTH:
			turns = 2;
			break;
		case WEST:
			turns = 3;
			break;
		}
		// Ceiling boxes get two extra turns because turnUpsideDown mirrors z; NORTH on the ceiling
		// yields 2, WEST yields (3+2)%4 = 1.
		return face == AttachFace.CEILING ? (turns + 2) % 4 : turns;
	}
	
	private static AxisAlignedBB tiltOntoWall(AxisAlignedBB box) {
		// Swaps y and z and mirrors into the far z edge, so the NORTH_WEST floor box
		// (0,0,0)-(8,1,8) becomes (0,0,15)-(8,8,16).
		return new AxisAlignedBB(box.field_72340_a, box.field_72339_c, BLOCK_SIZE - box.field_72337_e, box.field_72336_d, box.field_72334_f, BLOCK_SIZE - box.field_72338_b);
	}
	
	private static AxisAlignedBB turnUpsideDown(AxisAlignedBB box) {
		return new AxisAlignedBB(box.field_72340_a, BLOCK_SIZE - box.field_72337_e, BLOCK_SIZE - box.field_72334_f, box.field_72336_d, BLOCK_SIZE - box.field_72338_b, BLOCK_SIZE - box.field_72339_c);
	}
	
	private static AxisAlignedBB turnClockwise(AxisAlignedBB box) {
		// Quarter turn about the vertical axis: the wall box (0,0,15)-(8,8,16) becomes
		// (0,0,0)-(1,8,8).
		return new AxisAlignedBB(BLOCK_SIZE - box.field_72334_f, box.field_72338_b, box.field_72340_a, BLOCK_SIZE - box.field_72339_c, box.field_72337_e, box.field_72336_d);
	}
	
}
