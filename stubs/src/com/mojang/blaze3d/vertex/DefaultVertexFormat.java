// Stand-in for DefaultVertexFormat: the formats the mod names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85815_ = new VertexFormat(), f_85817_ = new VertexFormat();
}
