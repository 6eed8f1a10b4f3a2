// Stand-in for Minecraft 1.16.5's PlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public abstract class PlayerEntity extends LivingEntity {
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.6F, 1.5F);

	private final String name;
	public final PlayerInventory field_71071_by = new PlayerInventory();
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	/** container: the player's own inventory screen. */
	public final Container field_71069_bz = new Container();
	/** openContainer */
	public Container field_71070_bA = this.field_71069_bz;
	private boolean spectator;
	private final List<Message> messages = new ArrayList<>();

	/** A message the player was sent: chat, or the line above the hotbar. */
	public static final class Message {
		public final ITextComponent text;
		public final boolean actionBar;

		public Message(ITextComponent text, boolean actionBar) {
			this.text = text;
			this.actionBar = actionBar;
		}

		@Override
		public String toString() {
			return (this.actionBar ? "[action bar] " : "[chat] ") + this.text.getString();
		}
	}

	protected PlayerEntity(World world, UUID uuid, String name) {
		super(EntityType.field_200729_aH, world);
		this.entityUniqueID = uuid;
		this.name = name;
	}

	/** createPlayerAttributes: the living ones, an attack damage of 1, a speed of 0.1 and Forge's reach. */
	public static AttributeModifierMap.MutableAttribute func_234570_el_() {
		return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.1D)
				.func_233814_a_(ForgeMod.REACH_DISTANCE.get());
	}

	// ---- identity, messages ----

	@Override
	public ITextComponent func_200200_C_() {
		return new StringTextComponent(this.name);
	}

	/** sendStatusMessage: chat, or the action bar when the flag is set. Kept for the host to read. */
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		this.messages.add(new Message(message, actionBar));
	}

	/** sendMessage (chat). Kept for the host to read. */
	public void func_145747_a(ITextComponent message, UUID sender) {
		this.messages.add(new Message(message, false));
	}

	/** Host side: every message sent to this player, oldest first. */
	public List<Message> getReceivedMessages() {
		return Collections.unmodifiableList(this.messages);
	}

	public void clearReceivedMessages() {
		this.messages.clear();
	}

	@Override
	protected int func_184840_I() {
		return 4;
	}

	@Override
	public SoundCategory func_184176_by() {
		return SoundCategory.PLAYERS;
	}

	/** playSound: the player hears its own sounds itself, so the world plays it to the others. */
	@Override
	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		if (!this.func_174814_R())
			this.field_70170_p.func_184148_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), sound, this.func_184176_by(), volume,
					pitch);
	}

	// ---- game mode ----

	public boolean func_184812_l_() {
		return this.field_71075_bZ.field_75098_d;
	}

	@Override
	public boolean func_175149_v() {
		return this.spectator;
	}

	/** Host setter: creative (or survival) abilities. */
	public void setCreative(boolean creative) {
		this.field_71075_bZ.field_75098_d = creative;
		this.field_71075_bZ.field_75101_c = creative;
		this.field_71075_bZ.field_75102_a = creative;
		if (!creative)
			this.field_71075_bZ.field_75100_b = false;
	}

	@Override
	public boolean func_180431_b(DamageSource source) {
		if (super.func_180431_b(source))
			return true;
		return this.field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i;
	}

	/** The player's hit on the entity (host): a bare hand's 1 damage from the player; no weapon is modelled. */
	public void attack(net.minecraft.entity.Entity target) {
		target.func_70097_a(DamageSource.causePlayerDamage(this), 1.0F);
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		if (this.field_71075_bZ.field_75101_c)
			return false;
		return super.func_225503_b_(distance, damageMultiplier);
	}

	@Override
	protected boolean isFlyingInPlace() {
		return this.field_71075_bZ.field_75100_b;
	}

	// ---- held items: the selected hotbar slot and the off hand ----

	@Override
	public ItemStack func_184586_b(Hand hand) {
		return hand == Hand.MAIN_HAND ? this.field_71071_by.func_70448_g() : this.field_71071_by.getOffhandItem();
	}

	@Override
	public void func_184611_a(Hand hand, ItemStack stack) {
		this.field_71071_by.func_70299_a(hand == Hand.MAIN_HAND ? this.field_71071_by.field_70461_c : PlayerInventory.OFFHAND_SLOT, stack);
	}

	// ---- size: standing or crouching (sneaking) ----

	@Override
	public void func_226284_e_(boolean sneaking) {
		super.func_226284_e_(sneaking);
		this.func_213301_b(sneaking && !this.field_71075_bZ.field_75100_b ? Pose.CROUCHING : Pose.STANDING);
	}

	@Override
	public EntitySize func_213305_a(Pose pose) {
		return pose == Pose.CROUCHING ? CROUCHING_SIZE : super.func_213305_a(pose);
	}

	@Override
	protected float func_213316_a(Pose pose, EntitySize size) {
		return pose == Pose.CROUCHING ? 1.27F : 1.62F;
	}

	@Override
	public boolean func_70104_M() {
		return !this.field_71075_bZ.field_75100_b && super.func_70104_M();
	}

	// ---- saved data: the inventory, the selected slot and the abilities ----

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_218657_a("Inventory", this.field_71071_by.func_70442_a(new ListNBT()));
		nbt.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		CompoundNBT abilities = new CompoundNBT();
		abilities.func_74757_a("invulnerable", this.field_71075_bZ.field_75102_a);
		abilities.func_74757_a("flying", this.field_71075_bZ.field_75100_b);
		abilities.func_74757_a("mayfly", this.field_71075_bZ.field_75101_c);
		abilities.func_74757_a("instabuild", this.field_71075_bZ.field_75098_d);
		abilities.func_74757_a("mayBuild", this.field_71075_bZ.field_75099_e);
		nbt.func_218657_a("abilities", abilities);
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		if (nbt.func_74764_b("Inventory"))
			this.field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
		if (nbt.func_74764_b("SelectedItemSlot"))
			this.field_71071_by.field_70461_c = nbt.func_74762_e("SelectedItemSlot");
		if (!nbt.func_74764_b("abilities"))
			return;
		CompoundNBT abilities = nbt.func_74775_l("abilities");
		this.field_71075_bZ.field_75102_a = abilities.func_74767_n("invulnerable");
		this.field_71075_bZ.field_75100_b = abilities.func_74767_n("flying");
		this.field_71075_bZ.field_75101_c = abilities.func_74767_n("mayfly");
		this.field_71075_bZ.field_75098_d = abilities.func_74767_n("instabuild");
		this.field_71075_bZ.field_75099_e = abilities.func_74767_n("mayBuild");
	}

	@Override
	public void func_70071_h_() {
		this.field_70145_X = this.spectator;
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K)
			this.field_71070_bA.func_75142_b();
	}
}
