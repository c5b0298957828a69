/*
 * Draws a vault beacon block entity on the client: a small flat base plate, a spinning crystal
 * item while the beacon is active, and lock markers when it is locked and the local player holds
 * the security key. Each draw places its geometry by the beacon's facing, using per-direction
 * offsets inside the block. Each draw also wraps its transforms in a push and pop on the
 * PoseStack, so the caller's transform is unchanged afterwards. The spin angle comes from the
 * player's tick count, and the base turns the opposite way to the crystal. The constructor looks
 * up the base model from the layer that createBaseLayer defines.
 */
package com.lansavik.vaultbeacon.blocks.beacon;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import com.mojang.math.Vector4f;
import com.lansavik.vaultbeacon.VBRegistry;
import com.lansavik.vaultbeacon.VaultBeacon;
import com.lansavik.vaultbeacon.VaultBeaconClient;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VaultBeaconRenderer implements BlockEntityRenderer<VaultBeaconBlockEntity> {

    private final Minecraft mc;
    private final ItemRenderer itemRenderer;
    /**
     * Lock marker placement for each facing, filled once in the static block below. renderLock
     * reads rows 0–1 with an X-axis turn and rows 2–3 with a Y-axis turn.
     */
    private static final HashMap<Direction, double[][]> LOCK_TRANSLATES = new HashMap<>();
    private static final ResourceLocation LOCK_TEXTURE = VaultBeacon.id("textures/block/lock.png");
    private static final RenderType RENDER_TYPE_LOCK = RenderType.m_110458_(LOCK_TEXTURE);
    private static final ResourceLocation VAULT_BEACON_BASE_LOCATION = VaultBeacon.id("textures/block/vault_beacon_base.png");
    private static final RenderType RENDER_TYPE_BASE = RenderType.m_110458_(VAULT_BEACON_BASE_LOCATION);
    /**
     * Child part named "base" from the layer built in createBaseLayer; the name must match the
     * child added there or the lookup in the constructor fails.
     */
    private final ModelPart base;

    public VaultBeaconRenderer(BlockEntityRendererProvider.Context context) {
        this.mc = Minecraft.m_91087_();
        this.itemRenderer = mc.m_91291_();

        var root = context.m_173582_(VaultBeaconClient.VAULT_BEACON_BASE);
        base = root.m_171324_("base");
    }

    /**
     * Builds the plate as one 6 x 1 x 6 cube starting at (-3, 0, -3), so it is centred
     * horizontally on the origin and sits on top of it. Cube units are sixteenths of a block, so
     * the plate is 0.375 block wide. The 24 x 8 texture size is the image its UVs at (0, 0) map
     * into.
     */
    public static LayerDefinition createBaseLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("base", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 1.0F, 6.0F), PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 24, 8);
    }

    // Per facing: x, y, z offset and rotation angle of each of the four lock quads
    static {
        // In these rows, 0.4375 is 0.5 minus half of a 0.125-block marker, so a marker starting
        // there spans 0.4375–0.5625 and is centred. 0.18125 and 0.81875 are 0.5 ∓ 0.31875, which
        // places opposite markers symmetrically about the centre.
        LOCK_TRANSLATES.put(Direction.UP, new double[][]{
                {0.4375, 0.03125, 0.18125, 0.0},
                {0.4375, 0.03125, 0.81875, 0.0},
                {0.18125, 0.03125, 0.4375, -90},
                {0.81875, 0.03125, 0.4375, -90}
        });

        LOCK_TRANSLATES.put(Direction.DOWN, new double[][]{
                {0.4375, 0.84375, 0.18125, 0.0},
                {0.4375, 0.84375, 0.81875, 0.0},
                {0.18125, 0.84375, 0.4375, -90},
                {0.81875, 0.84375, 0.4375, -90}
        });

        LOCK_TRANSLATES.put(Direction.NORTH, new double[][]{
                {0.4375, 0.81875, 0.96875, -90},
                {0.4375, 0.18125, 0.96875, -90},
                {0.81875, 0.4375, 0.84375, -90},
                {0.18125, 0.4375, 0.84375, -90}
        });

        LOCK_TRANSLATES.put(Direction.SOUTH, new double[][]{
                {0.4375, 0.81875, 0.03125, 90},
                {0.4375, 0.18125, 0.03125, 90},
                {0.81875, 0.4375, 0.03125, -90},
                {0.18125, 0.4375, 0.03125, -90}
        });

        LOCK_TRANSLATES.put(Direction.EAST, new double[][]{
                {0.03125, 0.4375, 0.18125, 0.0},
                {0.03125, 0.4375, 0.81875, 0.0},
                {0.03125, 0.81875, 0.4375, -90},
                {0.03125, 0.18125, 0.4375, -90}
        });

        LOCK_TRANSLATES.put(Direction.WEST, new double[][]{
                {0.84375, 0.4375, 0.18125, 0.0},
                {0.84375, 0.4375, 0.81875, 0.0},
                {0.96875, 0.81875, 0.5625, 90},
                {0.96875, 0.18125, 0.5625, 90}
        });
    }

    /**
     * Called every frame. Nothing is drawn until both the level and the local player exist,
     * because the spin angle and the key check need the player.
     */
    @Override
    public void m_6922_(VaultBeaconBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        Level level = blockEntity.m_58904_();
        LocalPlayer player = mc.f_91074_;

        if (level == null || player == null) return;

        // An active beacon shows the crystal spinning by the tick angle, with the base turning by
        // the same amount the other way. An inactive one draws only the base, in a fixed
        // orientation.
        if (blockEntity.isActive()) {
            renderBase(Vector3f.f_122225_.m_122240_(getAngle(player, partialTick) * -1), blockEntity.getDirection(), poseStack, multiBufferSource.m_6299_(RENDER_TYPE_BASE), light, overlay);

            renderItem(blockEntity.getCrystal(), Vector3f.f_122225_.m_122240_(getAngle(player, partialTick)), blockEntity.getDirection(), poseStack, multiBufferSource, overlay, light);
        }
        else {
            renderBase(Quaternion.f_80118_, blockEntity.getDirection(), poseStack, multiBufferSource.m_6299_(RENDER_TYPE_BASE), light, overlay);
        }

        // Lock markers appear only while the player's held item matches SECURITY_KEY, so to anyone
        // else a locked beacon looks the same as an unlocked one.
        if (blockEntity.isLocked() && player.m_21205_().m_150930_(VBRegistry.SECURITY_KEY)) {
            renderLock(blockEntity.getDirection(), poseStack, multiBufferSource.m_6299_(RENDER_TYPE_LOCK), light, overlay);
        }
    }

    /**
     * Places the crystal for the facing, scales it to 0.75 and applies the spin last. The spin
     * therefore turns the item about its own axis at the chosen point.
     */
    private void renderItem(ItemStack stack, Quaternion rotation, Direction direction, PoseStack poseStack, MultiBufferSource buffer, int combinedOverlay, int lightLevel) {
        poseStack.m_85836_();

        switch (direction) {
            case UP ->
                    poseStack.m_85837_(0.5, 0.81, 0.5);
            case DOWN ->
                    poseStack.m_85837_(0.5, 0.0, 0.5);
            // For sideways facings the pose is turned 90 degrees before translating, so the
            // translate is read in the turned frame. For NORTH, (0.5, 0.0, -0.5) lands at block
            // point (0.5, 0.5, 0.0), and the y value becomes a distance along world z.
            case NORTH ->  {
                    poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90));
                    poseStack.m_85837_(0.5, 0.0, -0.5);
            }
            case SOUTH ->  {
                    poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90));
                    poseStack.m_85837_(0.5, 0.81, -0.5);
            }
            // East and west turn about the Z axis instead, so the translate's y value becomes a
            // distance along world x: 0.81 for EAST and 0.0 for WEST.
            case EAST ->  {
                    poseStack.m_85845_(Vector3f.f_122226_.m_122240_(90));
                    poseStack.m_85837_(-0.5, 0.81, 0.5);
            }
            case WEST ->  {
                    poseStack.m_85845_(Vector3f.f_122226_.m_122240_(90));
                    poseStack.m_85837_(-0.5, 0.0, 0.5);
            }
        }
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);
        poseStack.m_85845_(rotation);

        // The model is resolved every frame with no level or entity and drawn with the GROUND
        // transform.
        BakedModel bakedModel = itemRenderer.m_174264_(stack, null, null, 0);
        itemRenderer.m_115143_(stack, ItemTransforms.TransformType.GROUND, true, poseStack, buffer, lightLevel, combinedOverlay, bakedModel);

        poseStack.m_85849_();
    }

    /**
     * Uses the same placement scheme as renderItem, but at heights 0.65625 and 0.28125 (10.5 and
     * 4.5 sixteenths) and with no scaling, so the plate keeps its model size.
     */
    private void renderBase(Quaternion rotation, Direction direction, PoseStack poseStack, VertexConsumer vertexBuffer, int light, int overlay) {
        poseStack.m_85836_();

        switch (direction) {
            case UP ->
                    poseStack.m_85837_(0.5, 0.65625, 0.5);
            case DOWN ->
                    poseStack.m_85837_(0.5, 0.28125, 0.5);
            case NORTH ->  {
                    poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90));
                    poseStack.m_85837_(0.5, 0.28125, -0.5);
            }
            case SOUTH ->  {
                    poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90));
                    poseStack.m_85837_(0.5, 0.65625, -0.5);
            }
            case EAST ->  {
                    poseStack.m_85845_(Vector3f.f_122226_.m_122240_(90));
                    poseStack.m_85837_(-0.5, 0.65625, 0.5);
            }
            case WEST ->  {
                    poseStack.m_85845_(Vector3f.f_122226_.m_122240_(90));
                    poseStack.m_85837_(-0.5, 0.28125, 0.5);
            }
        }
        // Applying the rotation after placement spins the plate about its own centre rather than
        // about the block's corner.
        poseStack.m_85845_(rotation);

        base.m_104301_(poseStack, vertexBuffer, light, overlay);

        poseStack.m_85849_();
    }

    /**
     * Draws four small square markers at the offsets in LOCK_TRANSLATES, each 0.125 block across
     * after scaling.
     */
    private void renderLock(Direction direction, PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay) {
        double[][] translate = LOCK_TRANSLATES.get(direction);

        if(translate.length == 0) return;

        // The first pair is turned about X by the row's angle.
        for (int i = 0; i < 2; i++) {
            poseStack.m_85836_();

            poseStack.m_85837_(translate[i][0], translate[i][1], translate[i][2]);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_((float) translate[i][3]));
            poseStack.m_85841_(0.125F, 0.125F, 0.125F);

            poseStack.m_85836_();
            PoseStack.Pose pose = poseStack.m_85850_();

            // The upward normal is passed through the pose's normal matrix, so the lighting
            // follows the marker's rotation.
            Vector3f normal = new Vector3f(0.0F, 1.0F, 0.0F);
            normal.m_122249_(pose.m_85864_());
            // The int argument is y and the float is x, so the corners are (0,1), (0,0), (1,0) and
            // (1,1): a unit square at z 0, shrunk to 0.125 block by the scale. UVs span the full
            // texture.
            addVertex(pose.m_85861_(), normal, vertexConsumer, 1, 0.0F, overlay, light, 1, 0);
            addVertex(pose.m_85861_(), normal, vertexConsumer, 0, 0.0F, overlay, light, 1, 1);
            addVertex(pose.m_85861_(), normal, vertexConsumer, 0, 1.0F, overlay, light, 0, 1);
            addVertex(pose.m_85861_(), normal, vertexConsumer, 1, 1.0F, overlay, light, 0, 0);

            poseStack.m_85849_();
            poseStack.m_85849_();
        }

        // The second pair turns about Y, after a Z turn for EAST and WEST. For UP and DOWN, whose
        // angle here is -90, this stands these markers at right angles to the first pair.
        for (int i = 2; i < 4; i++) {
            poseStack.m_85836_();

            poseStack.m_85837_(translate[i][0], translate[i][1], translate[i][2]);
            if(direction == Direction.EAST || direction == Direction.WEST)
                poseStack.m_85845_(Vector3f.f_122227_.m_122240_((float) translate[i][3]));
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_((float) translate[i][3]));
            poseStack.m_85841_(0.125F, 0.125F, 0.125F);

            poseStack.m_85836_();
            PoseStack.Pose pose = poseStack.m_85850_();

            Vector3f normal = new Vector3f(0.0F, 1.0F, 0.0F);
            normal.m_122249_(pose.m_85864_());
            addVertex(pose.m_85861_(), normal, vertexConsumer, 1, 0.0F, overlay, light, 1, 0);
            addVertex(pose.m_85861_(), normal, vertexConsumer, 0, 0.0F, overlay, light, 1, 1);
            addVertex(pose.m_85861_(), normal, vertexConsumer, 0, 1.0F, overlay, light, 0, 1);
            addVertex(pose.m_85861_(), normal, vertexConsumer, 1, 1.0F, overlay, light, 0, 0);

            poseStack.m_85849_();
            poseStack.m_85849_();
        }
    }

    /**
     * Transforms a local point by the pose matrix and emits one full vertex in white at full
     * alpha. Callers must pass y before x.
     */
    private void addVertex(Matrix4f matrix4f, Vector3f normal, VertexConsumer vertexConsumer, int y, float x, int overlay, int light, float u, float v) {
        Vector4f pos = new Vector4f(x, y, 0.0F, 1.0F);
        pos.m_123607_(matrix4f);
        vertexConsumer.m_5954_(pos.m_123601_(), pos.m_123615_(), pos.m_123616_(), 1, 1, 1, 1, u, v, overlay, light, normal.m_122239_(), normal.m_122260_(), normal.m_122269_());
    }

    /**
     * Spin in degrees, one per tick plus the partial tick for smooth motion, wrapped at 360. A
     * tick count of 725 with a partial tick of 0.5 gives 5.5.
     */
    private float getAngle(LocalPlayer player, float partialTicks) {
        return (player.f_19797_ + partialTicks) % 360.0F;
    }
}
