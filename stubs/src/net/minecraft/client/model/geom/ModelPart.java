// Stand-in for ModelPart: an empty baked part.
package net.minecraft.client.model.geom;

public class ModelPart {
}
