/*
 * Converts a text content item between a Gson JsonObject and streaming JSON output. Data comes in
 * through fromJson, which lets the base class fill its part of a new instance and then copies each
 * known key whose JSON shape matches. writeTo writes those same keys back inside one object.
 * Setters are private, so after parsing only consume and setHidden change an item, and neither
 * consumed nor hidden is read from or written to JSON.
 */
package com.belrozo.videobox.richmessage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;
import com.belrozo.videobox.markdown.MarkdownUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Text Item
 *
 */
public final class MMTextItem extends MMContentItem {
	private String text;

	private String link;

	private MessageStyle style;

	private boolean editable;

	private String eventId;

	private String event;

	private boolean markdown;

	private List<ExtractedMessage> extractedMessages;

	/**
	 * whether the item has been consumed, set by {@link #consume()}
	 */
	private boolean consumed;

	/**
	 * whether the item is hidden, false by default
	 */
	private boolean hidden;

	/**
	 * The object is opened here, before super.writeTo, so the base class fields go into the same
	 * JSON object as this item's fields. A null writer writes nothing.
	 */
	@Override
	public final void writeTo(JsonWriter writer) throws IOException {
		if (writer == null) {
			return;
		}
		writer.beginObject();
		super.writeTo(writer);
		if (text != null) {
			writer.name("text").value(text);
		}

		if (link != null) {
			writer.name("link").value(link);
		}

		if (style != null) {
			writer.name("style");
			style.writeTo(writer);
		}

		// editable and markdown are always written, even when the input had no such key, in which
		// case they come out as false.
		writer.name("editable").value(editable);

		if (eventId != null) {
			writer.name("event_id").value(eventId);
		}

		if (event != null) {
			writer.name("event").value(event);
		}

		writer.name("markdown").value(markdown);

		// A null list leaves the key out, while an empty list writes an empty array.
		if (extractedMessages != null) {
			writer.name("extracted_messages");
			writer.beginArray();
			for(ExtractedMessage msg : extractedMessages) {
				msg.writeTo(writer);
			}
			writer.endArray();
		}

		writer.endObject();
	}

	/**
	 * Returns null for null input or when the base fill returns null. A key whose value has the
	 * wrong JSON shape is ignored and the field keeps its default.
	 */
	public static MMTextItem fromJson(JsonObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		MMTextItem textItem = fillFromJson(jsonObject, new MMTextItem());
		if (textItem == null) {
			return null;
		}

		if (jsonObject.has("text")) {
			JsonElement text = jsonObject.get("text");
			// Any primitive is accepted and read as a string, so "text": 5 becomes "5", while
			// "text": {} is skipped.
			if (text.isJsonPrimitive()) {
				textItem.setText(text.getAsString());
			}
		}

		if (jsonObject.has("link")) {
			JsonElement link = jsonObject.get("link");
			if (link.isJsonPrimitive()) {
				textItem.setLink(link.getAsString());
			}
		}

		if (jsonObject.has("style")) {
			JsonElement style = jsonObject.get("style");
			if (style.isJsonObject()) {
				textItem.setStyle(MessageStyle.fromJson(style.getAsJsonObject()));
			}
		}

		if (jsonObject.has("editable")) {
			JsonElement editable = jsonObject.get("editable");
			if (editable.isJsonPrimitive()) {
				textItem.setEditable(editable.getAsBoolean());
			}
		}

		if (jsonObject.has("event_id")) {
			JsonElement eventId = jsonObject.get("event_id");
			if (eventId.isJsonPrimitive()) {
				textItem.setEventId(eventId.getAsString());
			}
		}

		if (jsonObject.has("event")) {
			JsonElement event = jsonObject.get("event");
			if (event.isJsonPrimitive()) {
				textItem.setEvent(event.getAsString());
			}
		}

		if (jsonObject.has("markdown")) {
			JsonElement markdown = jsonObject.get("markdown");
			if (markdown.isJsonPrimitive()) {
				textItem.setMarkdown(markdown.getAsBoolean());
			}
		}

		if (jsonObject.has("extracted_messages")) {
			JsonElement extractedMessages = jsonObject.get("extracted_messages");
			if (extractedMessages.isJsonArray()) {
				JsonArray extractedMessageArray = extractedMessages.getAsJsonArray();
				// Each array element that is not an object, such as a number or JSON null, is
				// skipped. An object for which ExtractedMessage.fromJson returns null is dropped
				// as well, so an input of three elements with one number yields at most two
				// entries.
				List<ExtractedMessage> extractedMessageList = new ArrayList<>();
				for (int i = 0; i < extractedMessageArray.size(); i++) {
					JsonElement extractedElement = extractedMessageArray.get(i);
					if (!extractedElement.isJsonObject()) {
						continue;
					}

					ExtractedMessage extractedMessage = ExtractedMessage.fromJson(extractedElement.getAsJsonObject());
					if (extractedMessage != null) {
						extractedMessageList.add(extractedMessage);
					}
				}

				// The whole list is passed to MarkdownUtils.process before it is stored, even when
				// the list is empty.
				MarkdownUtils.process(extractedMessageList);

				// The field is assigned directly rather than through setExtractedMessages, so
				// process runs only once on this list.
				textItem.extractedMessages = extractedMessageList;
			}
		}

		return textItem;
	}

	public final String getText() {
		return text;
	}

	private void setText(String text) {
		this.text = text;
	}

	public final String getLink() {
		return link;
	}

	private void setLink(String link) {
		this.link = link;
	}

	public final MessageStyle getStyle() {
		return style;
	}

	private void setStyle(MessageStyle style) {
		this.style = style;
	}

	public final boolean isEditable() {
		return editable;
	}

	private void setEditable(boolean editable) {
		this.editable = editable;
	}

	public final String getEventId() {
		return eventId;
	}

	private void setEventId(String eventId) {
		this.eventId = eventId;
	}

	private String getEvent() {
		return event;
	}

	private void setEvent(String event) {
		this.event = event;
	}

	private boolean isMarkdown() {
		return markdown;
	}

	private void setMarkdown(boolean markdown) {
		this.markdown = markdown;
	}

	public final List<ExtractedMessage> getExtractedMessages() {
		return extractedMessages;
	}

	private void setExtractedMessages(List<ExtractedMessage> extractedMessages) {
		// The list is passed to process before it is stored, as fromJson does.
		MarkdownUtils.process(extractedMessages);
		this.extractedMessages = extractedMessages;
	}

	public final boolean isConsumed() {
		return consumed;
	}

	/**
	 * The flag only goes one way, because no method sets it back to false.
	 */
	public final void consume() {
		this.consumed = true;
	}

	public final boolean isHidden() {
		return hidden;
	}

	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
}
