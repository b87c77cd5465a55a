/*
 * Parsed content response; content has no setter, so it is filled by the deserializer.
 */
package com.eldevex.jumboclient.modules.domain.dao.pythiacontent.result;

import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo;
import com.obdalio.base.data.InfoItem;

public class ContentInfoResult {

	private InfoItem<ContentInfo> content;

	public InfoItem<ContentInfo> getContent() {
		return content;
	}
}
