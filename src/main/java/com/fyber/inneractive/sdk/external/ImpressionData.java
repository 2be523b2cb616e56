/*
 * Holds the details an app can read about a shown ad, as plain getters and setters with no checks.
 * ResponseHeaderParser fills one per parse from the response headers and stores it on AdData.
 * Fields it does not set stay null.
 */
package com.fyber.inneractive.sdk.external;

/** What an app learns about a shown ad: its price, source and ids. */
public class ImpressionData {
    /**
     * The CPM price is kept as the header's text, not as a number, and its currency code sits
     * beside it.
     */
    private String cpmValue;
    private String currency;
    private String impressionId;
    private String demandSource;
    /**
     * A boxed Long, so it stays null unless the parser finds a non-empty network id header.
     */
    private Long demandId;
    private String creativeId;
    private String advertiserDomain;
    private String campaignId;
    /**
     * The parser fills this from the device's default locale, not from a response header.
     */
    private String country;

    public String getCpmValue() { return cpmValue; }
    public void setCpmValue(String cpmValue) { this.cpmValue = cpmValue; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getImpressionId() { return impressionId; }
    public void setImpressionId(String impressionId) { this.impressionId = impressionId; }
    public String getDemandSource() { return demandSource; }
    public void setDemandSource(String demandSource) { this.demandSource = demandSource; }
    public Long getDemandId() { return demandId; }
    public void setDemandId(Long demandId) { this.demandId = demandId; }
    public String getCreativeId() { return creativeId; }
    public void setCreativeId(String creativeId) { this.creativeId = creativeId; }
    public String getAdvertiserDomain() { return advertiserDomain; }
    public void setAdvertiserDomain(String advertiserDomain) { this.advertiserDomain = advertiserDomain; }
    public String getCampaignId() { return campaignId; }
    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
}
