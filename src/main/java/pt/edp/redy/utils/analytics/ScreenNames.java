/*
 * Holds the display names used to label app screens as string constants. Most names follow a
 * "Section - Subsection - Detail" pattern and are written in Portuguese. Interface fields are
 * implicitly public static final compile-time constants, so they are inlined where used and can
 * serve as switch case labels. Changing a value therefore needs recompiling every class that reads
 * it.
 */
package pt.edp.redy.utils.analytics;

public interface ScreenNames {

    /**
     * demoLogin and login are distinct strings, so demo and regular sign-in screens are reported
     * under separate names.
     */
    String demoLogin = "Demo Login";
    String login = "Login";
    String entryBubble = "Entrada - Bolha";
    String entryFlow = "Entrada - Fluxo";
    String entry = "Entrada";
    /**
     * The four routines constants share the English "Routines" prefix, while newRoutineModules and
     * newRoutine below use "Rotinas", so filtering reported names by one prefix misses the other
     * group.
     */
    String routinesMenu = "Routines - Menu";
    String routinesCreate = "Routines - Criar";
    String routinesEdit = "Routines - Editar";
    String routinesShortcut = "Routines - Atalho";
    String newRoutineModules = "Rotinas - Novo - Módulos";
    String newRoutine = "Rotinas - Novo - Rotina";
    /**
     * Schedule names nest under "Programações", with each schedule kind adding its own segment
     * and, for some kinds, a Detalhe or Configuração suffix; setpoint also has separate AC and
     * Termostato names.
     */
    String schedules = "Programações";
    String schedulesOnOff = "Programações - OnOff";
    String schedulesOnOffDetail = "Programações - OnOff - Detalhe";
    String schedulesOnOffSettings = "Programações - OnOff - Configuração";
    String schedulesPowerControl = "Programações - Controlo de Potência";
    String schedulesPowerControlSettings = "Programações - Controlo de Potência - Configuração";
    String schedulesSetpoint = "Programações - Setpoint";
    String schedulesSetpointDetail = "Programações - Setpoint - Detalhe";
    String schedulesSetpointAc = "Programações - Setpoint - AC";
    String schedulesSetpointThermostat = "Programações - Setpoint - Termostato";
    String schedulesThermostatWeekly = "Programações - Termostato - Vista Semanal";
    String schedulesStandByKiller = "Programações - StandByKiller";
    String schedulesStandByKillerDetail = "Programações - StandByKiller - Detalhe";
    String schedulesStandByKillerSettings = "Programações - StandByKiller - Configuração";
    String schedulesEconomic = "Programações - Económico";
    String schedulesEconomicSettings = "Programações - Económico - Configuração";
    /**
     * Consumption, production, both together and power each have a second name ending in "Data
     * Específica" for the view of a chosen date; forecast has only one.
     */
    String energy = "Energia";
    String energyConsumption = "Energia - Consumo";
    String energyConsumptionSpecificDate = "Energia - Consumo - Data Específica";
    String energyProduction = "Energia - Produção";
    String energyProductionSpecificDate = "Energia - Produção - Data Específica";
    String energyProductionAndConsumption = "Energia - Produção e Consumo";
    String energyProductionAndConsumptionSpecificDate = "Energia - Produção e Consumo - Data Específica";
    String energyForecast = "Energia - Previsão";
    String energyPower = "Energia - Potência";
    String energyPowerSpecificDate = "Energia - Potência - Data Específica";
    String myProfileChangePassword = "O Meu Perfil - Alterar Password";
    String myProfileCreateUser = "O Meu Perfil - Criar User";
    String myProfileAddress = "O Meu Perfil - Morada";
    String characterization = "Caracterização";
    String characterizationHouseQuestionnaire = "Questionário Caracterização da Casa";
    String characterizationEquipmentQuestionnaire = "Questionário Caracterização de Equipamentos";
    String characterizationEquipmentDetailQuestionnaire = "Questionário Caracterização Detalhe de Equipamento";
    String settings = "Configuração";
    String privacyPolicy = "Políticas de Privacidade";
    String configurations = "Configurações";
    String configurationsHelp = "Configurações - Ajuda";
    String configurationsHelpVideoTutorials = "Configurações - Ajuda - Tutorials Video";
    String equipment = "Equipamento";
    String messagesBasic = "Mensagens - Básica";
    String messagesBasicDetail = "Mensagens - Básica - Detalhe";
    String messagesAlert = "Mensagens - Alerta";
    String messagesAlertDetail = "Mensagens - Alerta - Detalhe";
    String efficiency = "Eficiência";
    String efficiencySavings = "Eficiência - Poupança";
    /**
     * The neighbour comparison names do not start with "Eficiência", unlike the entries around
     * them, so they sort apart from the efficiency group when names are ordered alphabetically.
     */
    String neighborComparisonMonthly = "Comparação com vizinhos - Mensal";
    String neighborComparisonYearly = "Comparação com vizinhos - Anual";
    String efficiencySavingsAccumulated = "Eficiência - Poupança - Acumulado";
    String efficiencySavingsMonthly = "Eficiência - Poupança - Mensal";
    String efficiencyTips = "Eficiência - Dicas";
    String efficiencyTipsRedy = "Eficiência - Dicas Redy";
    String efficiencyTipsHome = "Eficiência - Dicas Casa";
    String achievements = "Achievements";
    String efficiencyWinsProduction = "Eficiência - Vitórias Produção";
    String efficiencyWinsConsumption = "Eficiência - Vitórias Consumo";
    String efficiencyWinsSavings = "Eficiência - Vitórias Poupança";
    String alerts = "Alertas";
    String alertsHome = "Alertas - Alertas Casa";
    String alertsEquipment = "Alertas - Alertas Equipamento";
    String alertsEquipmentSettings = "Alertas - Alertas Equipamento - Configuração";
    String profile = "Perfil";
    String myProfile = "O Meu Perfil";
    String myProfileDetail = "O Meu Perfil - Detalhe";
    String myProfileHouseUserDetail = "O Meu Perfil - Detalhe User da Casa";
    String equipments = "Equipamentos";
    String recoverPassword = "Recuperar palavra-passe";
    String information = "Informção Re:dy";
    String sensors = "Sensores";
    String sensorDetail = "Detalhe Sensor";
    String editSensor = "Editar Sensor";
    String equipmentDetail = "Detalhe de Equipamento";
    String equipmentDetailConsumptionSpecificDate = "Detalhe de Equipamento - Consumo - Data Específica";
    String equipmentDetailProductionSpecificDate = "Detalhe de Equipamento - Produção - Data Específica";
    String editEquipment = "Editar Equipamento";
    /**
     * configurationsSection holds the same text as configurations, so screens labelled with either
     * are indistinguishable once reported.
     */
    String configurationsSection = "Configurações";
    String contacts = "Contactos";
    String termsAndConditions = "Termos e Condições";
    String faq = "FAQ";
    String changeDemoAccount = "Alterar Conta Demo";
    /**
     * Callers refer to these constants by name rather than position, so new screens can be added
     * anywhere in the list.
     */
    String reports = "Relatórios";
}
