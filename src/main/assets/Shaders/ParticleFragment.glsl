precision mediump float;
uniform sampler2D uniformTexture;
varying vec2 textureCoord;
varying vec4 colour;

void main()
{
	gl_FragColor = texture2D(uniformTexture, textureCoord) * colour;
}
