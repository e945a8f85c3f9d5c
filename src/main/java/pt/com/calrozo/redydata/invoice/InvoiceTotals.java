/*
 * Gson model of an invoice's totals: a CostValue for average consumption, a nested
 * PredictionChart, and plain double amounts for power cost, taxes, contributions and the total.
 * Nothing here computes one amount from the others. Each figure is taken as given from JSON and
 * exposed through a getter and setter pair.
 */
package pt.com.calrozo.redydata.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.com.calrozo.redydata.invoice.prediction.PredictionChart;

public class InvoiceTotals {

    /**
     * Nested object that stays null when the averageConsumption key is absent, so callers must
     * check it before reading cost or value.
     */
    @Expose
    @SerializedName("averageConsumption")
    private CostValue averageConsumption;
    /**
     * Holds the chart from which getPredictionValues and getPredictionCosts derive their per-entry
     * lists. It is null when the key is missing.
     */
    @Expose
    @SerializedName("energyPrediction")
    private PredictionChart energyPrediction;
    /**
     * The double fields from here on default to 0.0 when absent, so a missing amount cannot be
     * told apart from a real zero.
     */
    @Expose
    @SerializedName("contractedPowerCost")
    private double contractedPowerCost;
    @Expose
    @SerializedName("tax")
    private double tax;
    @Expose
    @SerializedName("total")
    private double total;
    /**
     * The field keeps the uppercase name of its JSON key, so its accessors are
     * getDGEGExplorationTax and setDGEGExplorationTax.
     */
    @Expose
    @SerializedName("DGEGExplorationTax")
    private double DGEGExplorationTax;
    @Expose
    @SerializedName("audiovisualContribution")
    private double audiovisualContribution;
    @Expose
    @SerializedName("audiovisualContributionTax")
    private double audiovisualContributionTax;
    @Expose
    @SerializedName("impuestoElectrico")
    private double impuestoElectrico;

    public CostValue getAverageConsumption() {
        return averageConsumption;
    }

    public void setAverageConsumption(CostValue averageConsumption) {
        this.averageConsumption = averageConsumption;
    }

    public PredictionChart getEnergyPrediction() {
        return energyPrediction;
    }

    public void setEnergyPrediction(PredictionChart energyPrediction) {
        this.energyPrediction = energyPrediction;
    }

    public double getContractedPowerCost() {
        return contractedPowerCost;
    }

    public void setContractedPowerCost(double contractedPowerCost) {
        this.contractedPowerCost = contractedPowerCost;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDGEGExplorationTax() {
        return DGEGExplorationTax;
    }

    public void setDGEGExplorationTax(double DGEGExplorationTax) {
        this.DGEGExplorationTax = DGEGExplorationTax;
    }

    public double getAudiovisualContribution() {
        return audiovisualContribution;
    }

    public void setAudiovisualContribution(double audiovisualContribution) {
        this.audiovisualContribution = audiovisualContribution;
    }

    public double getAudiovisualContributionTax() {
        return audiovisualContributionTax;
    }

    public void setAudiovisualContributionTax(double audiovisualContributionTax) {
        this.audiovisualContributionTax = audiovisualContributionTax;
    }

    public double getImpuestoElectrico() {
        return impuestoElectrico;
    }

    public void setImpuestoElectrico(double impuestoElectrico) {
        this.impuestoElectrico = impuestoElectrico;
    }
}
