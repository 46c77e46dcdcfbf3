uniform mat4 uniformProjection;
uniform mat4 uniformModelView;
attribute vec3 vertexPosition;
attribute vec2 vertexTextureCoord;
attribute vec4 vertexColour;
varying vec2 textureCoord;
varying vec4 colour;

void main()
{
	textureCoord = vertexTextureCoord;
	colour = vertexColour;
	gl_Position = uniformProjection * uniformModelView * vec4(vertexPosition, 1.0);
}
